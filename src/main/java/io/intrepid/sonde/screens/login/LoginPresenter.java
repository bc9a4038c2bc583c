/*
 * Presenter for a login screen that moves between signing in, asking for a password reset link and
 * confirming that the link was sent. The input setters store the raw email and password, check
 * them with regex matchers that depend on the current mode, and enable or disable the view's
 * primary button. The primary button then runs sign-in or the reset request, or returns to login,
 * according to the mode. Back steps one mode backward. The mode field starts null, so setMode must
 * run before the button or back handlers, whose switch statements need a non-null mode.
 */
package io.intrepid.sonde.screens.login;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.intrepid.sonde.Constants;
import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.LoginCredentials;
import io.intrepid.sonde.models.PayloadResponseWrapper;
import io.intrepid.sonde.models.ResetPasswordRequestBody;
import io.intrepid.sonde.models.SondeUser;
import io.intrepid.sonde.models.Version;
import io.intrepid.sonde.rest.SondeApiUtils;
import io.intrepid.sonde.utils.RxUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.regex.Matcher;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Each value picks which UI the view shows and which fields isValidEmail and isValidPassword
     * actually check.
     */
    enum Mode {
        LOGIN,
        PASSWORD_RECOVERY,
        LINK_SENT
    }

    /**
     * Each matcher is built once on an empty string and re-pointed at new input with reset, so the
     * validators reuse the same instances.
     */
    private Matcher emailMatcher = Constants.EMAIL_PATTERN.matcher("");
    private Matcher passwordMatcher = Constants.PASSWORD_PATTERN.matcher("");

    /**
     * These hold the latest field text and stay null until their setter first runs. The validators
     * reject null in the modes that check a field.
     */
    private String emailInput, passwordInput;
    private Mode mode;

    LoginPresenter(@NonNull LoginContract.View view, @NonNull PresenterConfiguration configuration) {
        super(view, configuration);
    }

    /**
     * This button behaves according to the current mode:
     * Sign in with the credentials that the user has input within the fields.
     * Send a link to reset the user's password, visible only when the
     * Forgot Password link has been clicked.
     * Return to the login screen once the link has been sent.
     */
    @Override
    public void primaryNavButtonClicked() {
        // Which of these branches can run depends on the button's enabled state, which
        // validateInput keeps in step with the inputs and the mode.
        switch (mode) {
            case LOGIN:
                signIn();
                break;
            case PASSWORD_RECOVERY:
                resetPassword();
                break;

            case LINK_SENT:
                setMode(Mode.LOGIN);
                break;
        }
    }

    @Override
    public void forgotPasswordClicked() {
        setMode(Mode.PASSWORD_RECOVERY);
    }

    @Override
    public boolean onBackPressed() {
        // True means the presenter handled back by stepping one mode back, from LINK_SENT to
        // PASSWORD_RECOVERY or from PASSWORD_RECOVERY to LOGIN. In LOGIN it returns false, so the
        // caller handles back itself.
        boolean result = true;
        switch (mode) {
            case PASSWORD_RECOVERY:
                setMode(Mode.LOGIN);
                break;
            case LINK_SENT:
                setMode(Mode.PASSWORD_RECOVERY);
                break;
            default:
                result = false;
        }
        return result;
    }

    @Override
    public void setEmailInput(String input) {
        emailInput = input;
        final boolean validEmail = isValidEmail();
        // Zero means no error text. An empty field counts as invalid but gets no message, so
        // clearing the field only disables the button.
        @StringRes int emailInputErrorId = 0;
        if (!validEmail && !TextUtils.isEmpty(emailInput)) {
            emailInputErrorId = R.string.login_error_email_input_invalid;
        }
        view.showEmailInputError(emailInputErrorId);
        // The other field's validity is recomputed because the button needs both fields to pass.
        validateInput(validEmail, isValidPassword());
    }

    @Override
    public void setPasswordInput(String input) {
        passwordInput = input;
        final boolean validPassword = isValidPassword();
        @StringRes int passwordInputErrorId = 0;
        if (!validPassword && !TextUtils.isEmpty(passwordInput)) {
            passwordInputErrorId = R.string.login_error_password_input_invalid;
        }
        view.showPasswordInputError(passwordInputErrorId);
        validateInput(isValidEmail(), validPassword);
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    @Override
    public void setMode(Mode mode) {
        // A null argument is treated as LOGIN, so the stored mode is never null after this call.
        if (mode == null) {
            mode = Mode.LOGIN;
        }
        this.mode = mode;
        switch(mode) {
            case LOGIN:
                view.showLoginUi();
                break;
            case PASSWORD_RECOVERY:
                view.showPasswordRecoveryUi();
                break;
            case LINK_SENT:
                view.showLinkSentUi();
                break;
            default:
                break;
        }
        // The mode changes which fields are checked, so the button state is refreshed. Moving to
        // LINK_SENT makes both checks true and enables the button even with empty fields.
        validateInput(isValidEmail(), isValidPassword());
    }

    private void validateInput(boolean isValidEmail, boolean isValidPassword) {
        boolean inputValid = isValidEmail && isValidPassword;
        view.setPrimaryNavButtonEnabled(inputValid);
    }

    private boolean isValidEmail() {
        boolean result = true;
        // The email is checked only in LOGIN and PASSWORD_RECOVERY. In any other mode, null
        // included, it counts as valid.
        if (mode == Mode.LOGIN || mode == Mode.PASSWORD_RECOVERY) {
            result = !TextUtils.isEmpty(emailInput) && emailMatcher.reset(emailInput).matches();
        }
        return result;
    }

    private boolean isValidPassword() {
        boolean result = true;
        // Only LOGIN checks the password, so PASSWORD_RECOVERY needs just a valid email to enable
        // the button.
        if (mode == Mode.LOGIN) {
            result = !TextUtils.isEmpty(passwordInput) && passwordMatcher.reset(passwordInput).matches();
        }
        return result;
    }

    /**
     * Signs in with the {@link LoginCredentials} input and navigates the logged in user
     * to home if a version exists, otherwise to the study id step, or shows an error message.
     */
    private void signIn() {
        // Sign-in runs as one chain: the sign-in call, storing the user and fetching the version,
        // then the token step, then the result is handled on the UI thread with the loading
        // indicator bound to the request.
        subscriptions.add(
                RxUtils.zipWithTimer(sondeApi.signIn(new LoginCredentials(emailInput, passwordInput)))
                        .flatMap(new Func1<PayloadResponseWrapper<SondeUser>, Observable<Version>>() {
                            @Override
                            public Observable<Version> call(PayloadResponseWrapper<SondeUser> response) {
                                Observable<Version> version;
                                final SondeUser user = response.getPayload();
                                if (user != null) {
                                    userSettings.setSondeUser(user);
                                    version = SondeApiUtils.getVersion(sondeApi, userSettings);
                                } else {
                                    // A response without a user payload is turned into an error,
                                    // so the subscriber falls through to the generic sign-in
                                    // message.
                                    version = Observable.error(new RuntimeException());
                                }
                                return version;
                            }
                        })
                        .map(version -> {
                            // Check if we already have an fcmToken
                            if (!TextUtils.isEmpty(userSettings.getFcmToken())) {
                                view.updateFcmToken();
                            } else
                                FirebaseInstanceId.getInstance().getToken();

                            return version;
                        })
                        .compose(this.subscribeOnIoObserveOnUi())
                        .compose(RxUtils.configureLoadingVisibility(view))
                        .subscribe(
                                version -> {
                                    // A null version is stored as well. Null means the user has no
                                    // version yet, so they go to the study id step instead of
                                    // home.
                                    userSettings.setVersion(version);
                                    if (version != null) {
                                        view.navigateToHome();
                                    } else {
                                        view.navigateToStudyId();
                                    }
                                },
                                throwable -> {
                                    @StringRes int messageId = R.string.login_sign_in_error_generic;
                                    // A 401 shows the invalid-credentials message. A 403 whose
                                    // error body holds a user id opens email confirmation and
                                    // shows no error. Any other 403, any other status and any
                                    // non-HTTP failure show the generic message.
                                    if (throwable instanceof HttpException) {
                                        HttpException httpException = (HttpException) throwable;
                                        switch (httpException.code()) {
                                            case HttpURLConnection.HTTP_UNAUTHORIZED:
                                                messageId = R.string.login_error_credentials_invalid;
                                                break;

                                            case HttpURLConnection.HTTP_FORBIDDEN:
                                                String userId = getUserId(httpException);
                                                if (userId != null) {
                                                    view.navigateToConfirmEmail(userId);
                                                    return;
                                                }
                                        }
                                    }
                                    view.showErrorMessage(messageId);
                                }
                        ));
    }

    @Nullable
    private String getUserId(HttpException httpException) {
        String userId = null;
        try {
            // Expects an error body shaped like {"payload":{"id":"..."}}. Null is returned when
            // the body can't be read or has no such id.
            final String rawErrorBody = httpException.response().errorBody().string();
            final JsonElement jsonElement = new JsonParser().parse(rawErrorBody);
            final JsonElement sondeUserJsonElem = jsonElement.getAsJsonObject().get("payload");
            userId = sondeUserJsonElem.getAsJsonObject().get("id").getAsString();
        } catch (IOException | RuntimeException e) {
            Timber.e(e);
        }
        return userId;
    }

    /**
     * Will send a link to the user's provided email address to reset their password.
     */
    private void resetPassword() {
        // On success the mode becomes LINK_SENT, where the next primary press goes back to login.
        // A 404 shows the email-not-found message, and every other failure shows the generic reset
        // error.
        subscriptions.add(
                RxUtils.zipWithTimer(sondeApi.resetPassword(new ResetPasswordRequestBody(emailInput)))
                        .compose(this.subscribeOnIoObserveOnUi())
                        .compose(RxUtils.configureLoadingVisibility(view))
                        .subscribe(
                                aVoid -> setMode(Mode.LINK_SENT),
                                throwable -> {
                                    @StringRes int messageId = R.string.login_reset_password_error_generic;
                                    if (throwable instanceof HttpException) {
                                        HttpException httpException = (HttpException) throwable;
                                        switch (httpException.code()) {
                                            case HttpURLConnection.HTTP_NOT_FOUND:
                                                messageId = R.string.login_error_email_not_found;
                                                break;
                                        }
                                    }
                                    view.showErrorMessage(messageId);
                                }
                        ));
    }
}
