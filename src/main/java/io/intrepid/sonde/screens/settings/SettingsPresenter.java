/*
 * Drives the settings screen. When the view is created it shows the user's email, and each tapped
 * row id is mapped to a view call. Log-out and leave-study first open a confirmation alert, and
 * the positive press comes back through setPositiveButtonAction carrying the alert's title, which
 * selects the action. Leaving the study calls the server before any local state changes, and the
 * request's subscription joins the presenter's shared subscriptions.
 */
package io.intrepid.sonde.screens.settings;

import android.support.annotation.NonNull;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.PayloadResponseWrapper;
import io.intrepid.sonde.models.SondeUser;

import rx.Subscription;

/**
 * Routes the settings rows to their screens and carries out the log-out and leave-study
 * confirmations.
 */
class SettingsPresenter extends BasePresenter<SettingsContract.View> implements SettingsContract.Presenter {
    /**
     * Placeholder: the address of the About Sonde page is still to be supplied.
     */
    static final String SONDE_WEBSITE = "https://example.com/";

    SettingsPresenter(@NonNull SettingsContract.View view, @NonNull PresenterConfiguration configuration) {
        super(view, configuration);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Expects userSettings to hold a user by the time the view is created.
        view.setUserEmailInfo(userSettings.getSondeUser().getEmail());
    }

    @Override
    public void onSettingsOptionsClick(int viewId) {
        // Row ids that are not listed here are ignored.
        switch (viewId) {
            case R.id.settings_review_consent:
                view.showReviewConsentScreen();
                break;
            case R.id.settings_about_the_study:
                view.showAboutTheStudyScreen();
                break;
            case R.id.settings_about_sonde:
                view.startSondeWeb(SONDE_WEBSITE);
                break;
            case R.id.settings_enter_new_token:
                view.showEnterNewStudyTokenScreen();
                break;
            case R.id.settings_change_user_email:
                view.showEditEmailScreen();
                break;
            case R.id.settings_change_user_password:
                view.showEditPasswordScreen();
                break;
            // The two confirmations have different titles, which setPositiveButtonAction tells
            // apart.
            case R.id.settings_log_out_button:
                // The log-out title string is also used as the confirm button text.
                view.showAlert(R.string.settings_log_out_title, R.string.settings_log_out_message,
                        R.string.settings_log_out_title, R.string.settings_cancel);
                break;
            case R.id.settings_leave_study_button:
                view.showAlert(R.string.settings_leave_study_title, R.string.settings_leave_study_message,
                        R.string.settings_leave_study_confirm, R.string.settings_cancel);
                break;
        }
    }

    @Override
    public void setPositiveButtonAction(int title) {
        // Any other title does nothing. For example, a positive press passing a different string
        // id falls through both cases.
        switch (title) {
            case R.string.settings_log_out_title:
                // The view logs out before the splash screen is shown, and no server call is made
                // from here.
                view.logOut();
                view.showSplashScreen();
                break;
            case R.string.settings_leave_study_title:
                leaveStudy();
                break;
        }
    }

    /**
     * The server drops the user from the study first. Only then is the local study state cleared,
     * keeping the login.
     */
    private void leaveStudy() {
        // On success the local study state is cleared and the study id screen is shown. On error
        // the local state is kept and only an error message is displayed.
        Subscription leaveStudySubscription = sondeApi.leaveStudy()
                .compose(this.<PayloadResponseWrapper<SondeUser>>subscribeOnIoObserveOnUi())
                .subscribe(sondeUserPayloadResponseWrapper -> {
                    userSettings.leaveStudy();
                    view.showStudyIdScreen();
                }, throwable -> view.displayError(R.string.settings_leave_study_error));

        // Kept in the shared subscriptions instead of being discarded, alongside the presenter's
        // other requests.
        subscriptions.add(leaveStudySubscription);
    }
}
