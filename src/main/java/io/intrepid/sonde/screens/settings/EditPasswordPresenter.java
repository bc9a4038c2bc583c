/*
 * Validates the three edit-password fields and submits the change. Each setter stores its field,
 * shows or clears that field's error, and enables the submit button only when all three fields are
 * valid. Setting the new password also re-checks the re-entered one, so a mismatch error tracks
 * edits to either field. updatePassword sends the current password and the re-entered one for the
 * stored user's id. It saves the returned user and closes the screen, or shows an error.
 */
package io.intrepid.sonde.screens.settings;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import io.intrepid.sonde.Constants;
import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.EditPasswordRequestBody;
import io.intrepid.sonde.models.PayloadResponseWrapper;
import io.intrepid.sonde.models.SondeUser;

import java.util.regex.Matcher;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscription;

class EditPasswordPresenter extends BasePresenter<EditPasswordContract.View> implements EditPasswordContract.Presenter {
    /**
     * One matcher is shared by all three checks and rebound with reset() before each use, so each
     * check sees only its own string.
     */
    private Matcher passwordMatcher = Constants.PASSWORD_PATTERN.matcher("");
    private String currentPassword;
    private String newPassword;
    private String reenterPassword;

    EditPasswordPresenter(@NonNull EditPasswordContract.View view, @NonNull PresenterConfiguration configuration) {
        super(view, configuration);
    }

    @Override
    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
        final boolean isCurrentPasswordValid = isCurrentPasswordValid();
        // Empty input clears the error, and only a non-empty value that fails the pattern shows
        // one.
        view.showCurrentPasswordInputError(!isCurrentPasswordValid && !TextUtils.isEmpty(currentPassword) ? R.string.login_error_password_input_invalid : 0);
        // The button needs all three fields valid; with new and re-entered still empty after
        // typing the current password, it stays disabled.
        validateInput(isCurrentPasswordValid && isNewPasswordValid() && isReenterPasswordValid());
    }

    @Override
    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        final boolean isNewPasswordValid = isNewPasswordValid();
        view.showNewPasswordInputError(!isNewPasswordValid && !TextUtils.isEmpty(newPassword) ? R.string.login_error_password_input_invalid : 0);
        validateInput(isNewPasswordValid && isCurrentPasswordValid() && isReenterPasswordValid());
        // Re-running the re-enter logic refreshes its mismatch error. For example, with re-entered
        // "abc12345" and new changing from "abc1234" to "abc12345", the error clears. This call's
        // validateInput also sets the button state last.
        setReenterPassword(reenterPassword);
    }

    @Override
    public void setReenterPassword(String reenterPassword) {
        this.reenterPassword = reenterPassword;
        final boolean isReenterPasswordValid = isReenterPasswordValid();
        // The re-enter field uses its own message id, shown for a pattern failure or a mismatch
        // with the new password.
        view.showReenterPasswordInputError(!isReenterPasswordValid && !TextUtils.isEmpty(reenterPassword) ? R.string.sign_up_error_confirm_password_input_invalid : 0);
        validateInput(isReenterPasswordValid && isNewPasswordValid() && isCurrentPasswordValid());
    }

    @Override
    public void updatePassword() {
        final String id = userSettings.getSondeUser().getId();
        // The re-entered password is sent as the new one; when submission is enabled it equals
        // newPassword, so the two are the same.
        Subscription updatePasswordSubscription = sondeApi.updatePassword(id, new EditPasswordRequestBody(currentPassword, reenterPassword))
                .compose(this.<PayloadResponseWrapper<SondeUser>>subscribeOnIoObserveOnUi())
                .subscribe(sondeUserPayloadResponseWrapper -> {
                    final SondeUser sondeUser = sondeUserPayloadResponseWrapper.getPayload();
                    userSettings.setSondeUser(sondeUser);
                    view.hideKeyboard();
                    view.onClose();
                }, throwable -> {
                    // An HTTP 422 is reported with the password-mismatch message; other statuses
                    // and non-HTTP errors keep the generic one.
                    int errorResId = R.string.update_password_error_generic;
                    if (throwable instanceof HttpException) {
                        switch (((HttpException) throwable).code()) {
                            case 422:
                                errorResId = R.string.update_password_mismatch;
                                break;
                        }
                    }
                    // The keyboard is hidden before the snackbar is shown, in both success and
                    // failure paths.
                    view.hideKeyboard();
                    view.displayError(errorResId);
                });
        // Tracked with the presenter's other subscriptions in the base class.
        subscriptions.add(updatePasswordSubscription);
    }

    private boolean isCurrentPasswordValid() {
        return !TextUtils.isEmpty(currentPassword) && passwordMatcher.reset(currentPassword).matches();
    }

    private boolean isNewPasswordValid() {
        return !TextUtils.isEmpty(newPassword) && passwordMatcher.reset(newPassword).matches();
    }

    private boolean isReenterPasswordValid() {
        // Valid only if the value is non-empty, matches the pattern and equals newPassword
        // exactly. Equality is case-sensitive, so "Abc" and "abc" do not match.
        return !TextUtils.isEmpty(reenterPassword) && passwordMatcher.reset(reenterPassword).matches()
                && reenterPassword.equals(newPassword);
    }

    private void validateInput(boolean isInputValid) {
        view.setPrimaryNavButtonEnabled(isInputValid);
    }
}
