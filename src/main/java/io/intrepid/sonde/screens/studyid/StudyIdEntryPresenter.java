/*
 * Presenter for study-ID entry. It enables the clear button and submit only for non-empty input,
 * and on submit fetches consent sections for the typed ID. The sondeApi request is passed through
 * RxUtils.zipWithTimer, subscribed on an I/O thread and observed on the UI thread, and the
 * subscription is added to the base presenter's subscriptions.
 */
package io.intrepid.sonde.screens.studyid;

import android.support.annotation.NonNull;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.ConsentSection;
import io.intrepid.sonde.utils.RxUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscription;

class StudyIdEntryPresenter extends BasePresenter<StudyIdEntryContract.View> implements StudyIdEntryContract.Presenter {

  StudyIdEntryPresenter(@NonNull StudyIdEntryContract.View view, @NonNull PresenterConfiguration configuration) {
    super(view, configuration);
  }

  @Override
  public void onStudyIdInputChanged(String currentText) {
    // Only the exact empty string counts as empty, so a single space enables submit.
    if (currentText.equals("")) {
      view.showClearTextButton(false);
      view.setNavBarEnabled(false);
    } else {
      view.showClearTextButton(true);
      view.setNavBarEnabled(true);
    }
  }

  @Override
  public void onSubmitClicked(String studyId) {
    retrieveConsent(studyId);
  }

  private void retrieveConsent(final String studyId) {
    Subscription consentSubscription = RxUtils.zipWithTimer(sondeApi.getConsent(studyId))
        .compose(subscribeOnIoObserveOnUi())
        .compose(RxUtils.configureLoadingVisibility(view))
        .subscribe(consentSectionPayloadResponseWrapper -> {
          ArrayList<ConsentSection> consentSections = consentSectionPayloadResponseWrapper.getPayload();
          // A successful response with no sections is treated as an error, so consent never opens
          // with an empty list.
          if (!consentSections.isEmpty()) {
            view.navigateToConsent(consentSections, studyId);
          } else {
            view.showErrorMessage(R.string.consent_error_generic);
          }
        }, throwable -> {
          // The generic message is used unless the server answered 404: an HttpException with code
          // 404 shows the invalid-study-ID message, while a 500 or a network failure shows the
          // generic one.
          int messageId = R.string.study_id_error_generic;
          if (throwable instanceof HttpException) {
            switch (((HttpException) throwable).code()) {
              case HttpURLConnection.HTTP_NOT_FOUND:
                messageId = R.string.study_id_error_invalid_study_id;
                break;
              default:
                // Do nothing
            }
          }
          view.showErrorMessage(messageId);
        });
    subscriptions.add(consentSubscription);
  }
}
