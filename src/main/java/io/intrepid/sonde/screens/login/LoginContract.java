package io.intrepid.sonde.screens.login;

import android.support.annotation.StringRes;

import io.intrepid.sonde.base.BaseContract;
import io.intrepid.sonde.base.LoadingUiContract;

/**
 * Pairs the log-in view and presenter. The view shows one of three modes: log in, password
 * recovery and link sent.
 */
class LoginContract {

    public interface View extends BaseContract.View, LoadingUiContract.View {

        /**
         * An id of 0 clears the error.
         */
        void showEmailInputError(@StringRes int messageId);

        void showPasswordInputError(@StringRes int messageId);

        void setPrimaryNavButtonEnabled(boolean enabled);

        void showLoginUi();

        void showPasswordRecoveryUi();

        void showLinkSentUi();

        /**
         * Called off the main thread, before the sign-in result is delivered.
         */
        void updateFcmToken();

        void navigateToHome();

        void navigateToStudyId();

        void navigateToConfirmEmail(String userId);

        void showErrorMessage(@StringRes int messageId);
    }

    public interface Presenter extends BaseContract.Presenter<View> {

        void primaryNavButtonClicked();

        void forgotPasswordClicked();

        /**
         * True means the press stepped back one mode and the activity must not finish.
         */
        boolean onBackPressed();

        void setEmailInput(String input);

        void setPasswordInput(String input);

        LoginPresenter.Mode getMode();

        void setMode(LoginPresenter.Mode mode);
    }
}
