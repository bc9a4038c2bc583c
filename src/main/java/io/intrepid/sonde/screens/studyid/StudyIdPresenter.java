/*
 * Drives the study-ID question screen. A yes answer opens study-ID entry, and the log-in action
 * opens log-in. A no answer fetches the consent sections for the default study and opens the
 * consent screen with them. Once the view is bound, log-in is disabled if settings already report
 * a logged-in user. The consent request's subscription is kept in the shared subscriptions
 * collection.
 */
package io.intrepid.sonde.screens.studyid;

import android.support.annotation.NonNull;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.ConsentSection;
import io.intrepid.sonde.utils.RxUtils;

import java.util.ArrayList;

import rx.Subscription;

class StudyIdPresenter extends BasePresenter<StudyIdContract.View> implements StudyIdContract.Presenter {

    /**
     * Study ID sent to the consent endpoint when the user answers that they have no study ID.
     */
    private static final String STUDY_ID_DEFAULT = "default";

    StudyIdPresenter(@NonNull StudyIdContract.View view, @NonNull PresenterConfiguration config) {
        super(view, config);
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();
        if (userSettings.isLoggedIn()) {
            view.disableLogIn();
        }
    }

    @Override
    public void yesButtonClicked() {
        view.navigateToStudyIdEntry();
    }

    @Override
    public void noButtonClicked() {
        getDefaultConsent();
    }

    @Override
    public void logInClicked() {
        view.navigateToLogIn();
    }

    private void getDefaultConsent() {
        Subscription consentSubscription = RxUtils.zipWithTimer(sondeApi.getConsent(STUDY_ID_DEFAULT))
                .compose(this.subscribeOnIoObserveOnUi())
                .compose(RxUtils.configureLoadingVisibility(view))
                .subscribe(response -> {
                            ArrayList<ConsentSection> consentSections = response.getPayload();
                            // An empty payload neither navigates nor shows an error, so the user
                            // stays on this screen.
                            if (!consentSections.isEmpty()) {
                                view.navigateToConsent(consentSections);
                            }
                        },
                        throwable -> {
                            view.showErrorMessage(R.string.study_id_error_generic);
                        });
        subscriptions.add(consentSubscription);
    }
}
