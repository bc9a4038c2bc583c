/*
 * Defines the calls between the gender screen's view and presenter: the presenter receives user
 * events, and the view carries out navigation, layout switches and control state.
 */
package io.intrepid.sonde.screens.gender;

import io.intrepid.sonde.base.BaseContract;

class GenderContract {

  public interface View extends BaseContract.View {

    void navigateToPregnancyStatus();

    void navigateToSignUp();

    void setNavBarEnabled(boolean enabled);

    void showGenderSelectionUi();

    void showCustomGenderUi();

    void showClearTextButton(boolean show);

    void setText(String text);
  }

  public interface Presenter extends BaseContract.Presenter<View> {

    void onNextClicked();

    void onGenderSelected(int position);

    void onGenderInputChanged(String gender);

    void clearTextButtonClicked();

    /**
     * Returns true when the presenter handled the back press itself, so the host should not close
     * the screen.
     */
    boolean onBackPressed();

    void setMode(GenderPresenter.Mode mode);

    GenderPresenter.Mode getMode();
  }
}
