/*
 * Pairs the study-ID question screen's View, which navigates, hides log-in, shows error messages
 * and, through LoadingUiContract, a loading state, with a Presenter that receives its three button
 * clicks.
 */
package io.intrepid.sonde.screens.studyid;

import io.intrepid.sonde.base.BaseContract;
import io.intrepid.sonde.base.LoadingUiContract;
import io.intrepid.sonde.models.ConsentSection;

import java.util.ArrayList;

class StudyIdContract {

  public interface View extends BaseContract.View, LoadingUiContract.View {
    void navigateToStudyIdEntry();

    void navigateToLogIn();

    void navigateToConsent(ArrayList<ConsentSection> consentSections);

    void disableLogIn();

    void showErrorMessage(int messageId);
  }

  public interface Presenter extends BaseContract.Presenter<View> {
    void yesButtonClicked();
    void noButtonClicked();
    void logInClicked();
  }
}
