/*
 * Pairs the presenter's inputs (user id, typed code, button and alert clicks, resend) with the
 * view's outputs: button state, error text, code text, the alert, home navigation and the loading
 * UI.
 */
package io.intrepid.sonde.screens.confirmemail;

import io.intrepid.sonde.base.BaseContract;
import io.intrepid.sonde.base.LoadingUiContract;

class ConfirmEmailContract {
    public interface Presenter extends BaseContract.Presenter<View> {
        void primaryNavButtonClicked();
        void setUserId(String userId);
        void setCodeInput(String codeInput);
        void resendCode();
        void positiveAlertButtonClicked();
        void negativeAlertButtonClicked();
    }

    public interface View extends BaseContract.View, LoadingUiContract.View {
        void setPrimaryNavButtonEnabled(boolean enabled);
        void showErrorMessage(int messageResId);
        void setCodeText(String text);
        void showIncorrectCodeAlert();
        void navigateToHome();
    }
}
