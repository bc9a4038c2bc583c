/*
 * Contract between the exercise about and directions view and its presenter. The view offers
 * layout switches, button visibility and pager paging. The presenter receives user events,
 * supplies screen texts and holds the current Screen and the directions-only flag.
 */
package io.intrepid.sonde.base;

import android.support.annotation.StringRes;

import io.intrepid.sonde.models.Exercise;

public class BaseExerciseContract {
  public interface View extends BaseContract.View {
    void showAboutWithDirections();

    void showDirectionsOnly();

    void showAboutOnly();

    void startExercise();

    void hideInfoButton();

    void showInfoButton();

    void setPagerPage(int position);

    void hidePrimaryNavButton();

    void showPrimaryNavButton();

    void setPrimaryNavButtonText(@StringRes int textRes);
  }

  /**
   * Presenters also handle back presses through OnBackPressedListener.
   */
  public interface Presenter<T extends View> extends BaseContract.Presenter<T>, OnBackPressedListener {
    void upButtonClicked();

    Exercise getExercise();

    String getAboutText();

    /**
     * Returns the exercise directions screen's title.
     *
     * @see BaseExerciseDirectionsFragment#getIconRes()
     */
    @StringRes
    int getDirectionsTitleRes();

    String getDirectionsText();

    void pagerPageSelected(int position);

    void primaryNavButtonClicked();

    void infoButtonClicked();

    BaseExercisePresenter.Screen getScreen();

    void setScreen(BaseExercisePresenter.Screen screen);

    /**
     * Sets the mode and must be called before setScreen, which depends on it.
     */
    void setDirectionsOnly(boolean directionOnly);
  }
}
