package io.intrepid.sonde.screens.signup;

import io.intrepid.sonde.base.BaseContract;
import io.intrepid.sonde.base.LoadingUiContract;

/**
 * Pairs the sign-up view and presenter. The view shows one of three steps: the sign-up form,
 * email verification and account created.
 */
class SignUpContract {

  public interface View extends BaseContract.View, LoadingUiContract.View {

    void navigateToHome();

    /**
     * An id of 0 clears the error.
     */
    void showEmailInputError(int messageId);

    void showPasswordInputError(int messageId);

    void showConfirmPasswordInputError(int messageId);

    void setPrimaryNavButtonEnabled(boolean enabled);

    void showErrorMessage(int messageId);

    void setCodeText(String text);

    void showSignUpUi();

    void showEmailVerificationUi();

    void showAccountCreatedUi();

    /**
     * Called off the main thread, before the confirmation result is delivered.
     */
    void updateFcmToken();

    void showIncorrectCodeAlert();
  }

  public interface Presenter extends BaseContract.Presenter<View> {

    void primaryNavButtonClicked();

    /**
     * True means the press stepped back one step and the activity must not finish.
     */
    boolean onBackPressed();

    void setEmailInput(String input);

    void setPasswordInput(String input);

    void setConfirmPasswordInput(String input);

    void setCodeInput(String input);

    void resendCode();

    void positiveAlertButtonClicked();

    void negativeAlertButtonClicked();

    SignUpPresenter.Mode getMode();

    void setMode(SignUpPresenter.Mode mode);

    String getUserId();

    void setUserId(String userId);
  }
}
