/*
 * Drives a three-step sign-up screen: entering email and passwords, verifying an emailed code,
 * then showing that the account was created. The mode field decides what the primary button and
 * back press do, and setMode redraws the view for each step. The input setters revalidate all
 * three fields and push error strings and the button state to the view. signUp saves the new user
 * locally, posts it, and keeps the returned id, which resendCode and confirmEmail then send.
 * confirmEmail saves the returned user, fetches the version and ends in onVersionConfirmed or
 * onConfirmEmailError. setMode should be called first, because a switch on a null mode throws
 * NullPointerException.
 */
package io.intrepid.sonde.screens.signup;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;

import io.intrepid.sonde.Constants;
import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.ConfirmEmailRequestBody;
import io.intrepid.sonde.models.ResendEmailRequestBody;
import io.intrepid.sonde.models.SignUpRequestBody;
import io.intrepid.sonde.models.SondeUser;
import io.intrepid.sonde.models.Version;
import io.intrepid.sonde.rest.SondeApiUtils;
import io.intrepid.sonde.utils.RxUtils;

import java.util.regex.Matcher;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

class SignUpPresenter extends BasePresenter<SignUpContract.View> implements SignUpContract.Presenter {

  /**
   * HTTP status that signUp maps to the email-already-taken message and onConfirmEmailError maps
   * to the incorrect-code alert.
   */
  private static final int ERROR_CODE_UNPROCESSABLE_ENTITY = 422;

  enum Mode {
    SIGN_UP, EMAIL_VERIFICATION, ACCOUNT_CREATED
  }

  private String emailInput;
  /**
   * Created once on an empty string and reset with each new input, so validation reuses one
   * matcher instead of creating one per keystroke.
   */
  private Matcher emailMatcher = Constants
      .EMAIL_PATTERN
      .matcher("");

  private String passwordInput;
  private String confirmPasswordInput;
  private Matcher passwordMatcher = Constants
      .PASSWORD_PATTERN
      .matcher("");

  private String codeInput;
  private Mode mode;
  private String userId;

  SignUpPresenter(@NonNull SignUpContract.View view, @NonNull PresenterConfiguration configuration) {
    super(view, configuration);
  }

  @Override
  public void primaryNavButtonClicked() {
    switch (mode) {
      case SIGN_UP:
        signUp();
        break;
      case EMAIL_VERIFICATION:
        confirmEmail();
        break;
      case ACCOUNT_CREATED:
        view.navigateToHome();
        break;
    }
  }

  @Override
  public boolean onBackPressed() {
    boolean result = false;

    switch (mode) {
      case EMAIL_VERIFICATION:
        setMode(Mode.SIGN_UP);
        result = true;
        break;
      case ACCOUNT_CREATED:
        setMode(Mode.EMAIL_VERIFICATION);
        result = true;
        break;
    }

    return result;
  }

  @Override
  public void setEmailInput(String input) {
    emailInput = input;
    boolean isValid = isValidEmail();

    // Passing 0 instead of a string resource means no error; an empty field shows no error but
    // still disables the button through validateInput.
    view.showEmailInputError(
        !isValid && !TextUtils.isEmpty(emailInput) ? R.string.login_error_email_input_invalid : 0);

    validateInput(isValid, isValidPassword(), isValidConfirmPassword());
  }

  @Override
  public void setPasswordInput(String input) {
    passwordInput = input;
    boolean isValid = isValidPassword();

    view.showPasswordInputError(!isValid && !TextUtils.isEmpty(passwordInput)
        ? R.string.login_error_password_input_invalid : 0);

    validateInput(isValidEmail(), isValid, isValidConfirmPassword());

    // Rechecks the existing confirmation against the new password: with password "abc1" and
    // confirm "abc1", changing the password to "abc12" makes the confirm error appear.
    setConfirmPasswordInput(confirmPasswordInput);
  }

  @Override
  public void setConfirmPasswordInput(String input) {
    confirmPasswordInput = input;
    boolean isValid = isValidConfirmPassword();

    view.showConfirmPasswordInputError(!isValid && !TextUtils.isEmpty(confirmPasswordInput)
        ? R.string.sign_up_error_confirm_password_input_invalid : 0);

    validateInput(isValidEmail(), isValidPassword(), isValid);
  }

  @Override
  public void setCodeInput(String input) {
    codeInput = input;

    // Outside EMAIL_VERIFICATION this always enables the button; in that mode an empty code
    // disables it.
    view.setPrimaryNavButtonEnabled(Mode.EMAIL_VERIFICATION != mode || !input.equals(""));
  }

  @Override
  public void resendCode() {
    // The response is ignored, so only a failure is reported to the user.
    subscriptions.add(RxUtils.zipWithTimer(sondeApi.resendEmail(new ResendEmailRequestBody(userId)))
        .compose(subscribeOnIoObserveOnUi())
        .compose(RxUtils.configureLoadingVisibility(view))
        .subscribe(ignored -> {}, e -> view.showErrorMessage(R.string.resend_email_error)));
  }

  @Override
  public void positiveAlertButtonClicked() {
    view.setCodeText("");
    resendCode();
  }

  @Override
  public void negativeAlertButtonClicked() {
    view.setCodeText("");
  }

  @Override
  public Mode getMode() {
    return mode;
  }

  @Override
  public void setMode(Mode mode) {
    // A null mode falls back to SIGN_UP.
    if (mode == null) {
      mode = Mode.SIGN_UP;
    }

    this.mode = mode;

    switch (mode) {
      case SIGN_UP:
        view.showSignUpUi();
        // Only SIGN_UP recomputes the button state; the other modes keep whatever state was last
        // set.
        validateInput(isValidEmail(), isValidPassword(), isValidConfirmPassword());
        break;
      case EMAIL_VERIFICATION:
        view.showEmailVerificationUi();
        break;
      case ACCOUNT_CREATED:
        view.showAccountCreatedUi();
        break;
    }
  }

  @Override
  public String getUserId() {
    return userId;
  }

  @Override
  public void setUserId(String userId) {
    this.userId = userId;
  }

  private void validateInput(boolean isEmailValid,
      boolean isPasswordValid,
      boolean isConfirmPasswordValid) {
    view.setPrimaryNavButtonEnabled(isEmailValid && isPasswordValid && isConfirmPasswordValid);
  }

  private boolean isValidEmail() {
    // Outside SIGN_UP all three validators return true, so the input setters show no errors and
    // enable the button in the other modes.
    return Mode.SIGN_UP != mode ||
        (!TextUtils.isEmpty(emailInput) && emailMatcher.reset(emailInput).matches());
  }

  private boolean isValidPassword() {
    return Mode.SIGN_UP != mode ||
        (!TextUtils.isEmpty(passwordInput) && passwordMatcher.reset(passwordInput).matches());
  }

  private boolean isValidConfirmPassword() {
    // Requires both fields to be non-empty and equal; the password pattern itself is checked only
    // by isValidPassword.
    return Mode.SIGN_UP != mode || (!TextUtils.isEmpty(passwordInput)
        && !TextUtils.isEmpty(confirmPasswordInput)
        && confirmPasswordInput.equals(passwordInput));
  }

  private void signUp() {
    // Copies the stored profile fields into a fresh user with the new email and password, and
    // saves that user before the request, so local settings hold these credentials even if the
    // request fails.
    SondeUser sondeUser = userSettings.getSondeUser();
    SondeUser sondeUserToBeSignedUp = new SondeUser();

    sondeUserToBeSignedUp.setName(sondeUser.getName());
    sondeUserToBeSignedUp.setBirthDate(sondeUser.getBirthDate());
    sondeUserToBeSignedUp.setSex(sondeUser.getSex());
    sondeUserToBeSignedUp.setDueDate(sondeUser.getDueDate());
    sondeUserToBeSignedUp.setAccessCode(sondeUser.getAccessCode());
    sondeUserToBeSignedUp.setEmail(emailInput);
    sondeUserToBeSignedUp.setPassword(passwordInput);

    userSettings.setSondeUser(sondeUserToBeSignedUp);

    subscriptions.add(RxUtils.zipWithTimer(sondeApi.signUp(new SignUpRequestBody(sondeUserToBeSignedUp)))
        .compose(subscribeOnIoObserveOnUi())
        .compose(RxUtils.configureLoadingVisibility(view))
        .subscribe(response -> {
          // This id is what resendCode and confirmEmail send in their request bodies.
          userId = response.getPayload().getId();
          setMode(Mode.EMAIL_VERIFICATION);
        }, e -> {
          int errorResId = R.string.sign_up_error_generic;

          if (e instanceof HttpException) {
            // Any other HTTP status, or any non-HTTP error, keeps the generic message.
            switch (((HttpException) e).code()) {
              case ERROR_CODE_UNPROCESSABLE_ENTITY:
                errorResId = R.string.sign_up_email_already_taken;
                break;
            }
          }

          view.showErrorMessage(errorResId);
        }));
  }

  private void confirmEmail() {
    Observable<Version> confirmationObservable = RxUtils.zipWithTimer(sondeApi
        .confirmEmail(new ConfirmEmailRequestBody(userId, codeInput)))
        .flatMap(response -> {
          Observable<Version> observable;
          SondeUser sondeUser = response.getPayload();

          // A response with no user becomes an error, which onConfirmEmailError reports with the
          // generic message.
          if (sondeUser != null) {
            userSettings.setSondeUser(sondeUser);
            observable = SondeApiUtils.getVersion(sondeApi, userSettings);
          } else {
            observable = Observable.error(new RuntimeException());
          }

          return observable;
        })
        .map(version -> {
          // If an FCM token is already stored, the view is asked to update it; otherwise getToken
          // is called only for its side effect, and its result is discarded.
          if (!TextUtils.isEmpty(userSettings.getFcmToken())) {
            view.updateFcmToken();
          } else {
            FirebaseInstanceId
                .getInstance()
                .getToken();
          }

          return version;
        });

    subscriptions.add(confirmationObservable
        .compose(subscribeOnIoObserveOnUi())
        .compose(RxUtils.configureLoadingVisibility(view))
        .subscribe(this::onVersionConfirmed, this::onConfirmEmailError));
  }

  /**
   * Saves the fetched version and moves to the final step; it is reached through the subscription
   * in confirmEmail.
   */
  void onVersionConfirmed(Version version) {
    userSettings.setVersion(version);
    setMode(Mode.ACCOUNT_CREATED);
  }

  void onConfirmEmailError(Throwable e) {
    int errorResId = R.string.sign_up_error_generic;

    // A 422 shows the incorrect-code alert and returns without the generic message. Both alert
    // buttons clear the code, and the positive one also resends it.
    if (e instanceof HttpException) {
      switch (((HttpException) e).code()) {
        case ERROR_CODE_UNPROCESSABLE_ENTITY:
          view.showIncorrectCodeAlert();
          return;
      }
    }

    view.showErrorMessage(errorResId);
  }
}
