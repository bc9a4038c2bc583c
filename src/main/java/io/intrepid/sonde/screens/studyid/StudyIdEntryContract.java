/*
 * Contract for typing a study ID: the Presenter hears each text change and each submit, and
 * answers through the View by toggling the clear button and nav bar, opening consent with the
 * typed ID, or showing a string-resource error.
 */
package io.intrepid.sonde.screens.studyid;

import android.support.annotation.StringRes;

import io.intrepid.sonde.base.BaseContract;
import io.intrepid.sonde.base.LoadingUiContract;
import io.intrepid.sonde.models.ConsentSection;

import java.util.ArrayList;

class StudyIdEntryContract {

  public interface View extends BaseContract.View, LoadingUiContract.View {
    void showClearTextButton(boolean show);

    void setNavBarEnabled(boolean enabled);

    void navigateToConsent(ArrayList<ConsentSection> consentSections, String studyId);

    void showErrorMessage(@StringRes int messageId);
  }

  public interface Presenter extends BaseContract.Presenter<View> {
    void onStudyIdInputChanged(String currentText);
    void onSubmitClicked(String studyId);
  }
}
