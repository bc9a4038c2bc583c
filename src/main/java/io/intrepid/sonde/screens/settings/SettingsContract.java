/*
 * Model-view-presenter pair for the settings screen. The view reports every tap as a view id
 * through onSettingsOptionsClick. The presenter answers through the navigation, alert, logout and
 * error methods. When the user confirms an alert, the view passes that alert's title id back
 * through setPositiveButtonAction.
 */
package io.intrepid.sonde.screens.settings;

import android.support.annotation.StringRes;

import io.intrepid.sonde.base.BaseContract;

class SettingsContract {
    public interface View extends BaseContract.View {
        void startSondeWeb(String uri);

        void setUserEmailInfo(String email);

        void showReviewConsentScreen();

        void showAboutTheStudyScreen();

        void showEnterNewStudyTokenScreen();

        void showEditEmailScreen();

        void showEditPasswordScreen();

        /**
         * title is a plain int rather than a string resource, and SettingsFragment treats 0 as "no
         * title".
         */
        void showAlert(int title, @StringRes int message, @StringRes int positiveButton, @StringRes int negativeButton);

        void logOut();

        void showSplashScreen();

        void displayError(int messageId);

        void showStudyIdScreen();
    }

    public interface Presenter extends BaseContract.Presenter<View> {
        void onSettingsOptionsClick(int viewId);

        /**
         * Receives the same title id the alert was shown with, because that id is how a
         * confirmation identifies its alert.
         */
        void setPositiveButtonAction(int title);
    }
}
