/*
 * Backs an edit-email screen by checking each edit of the email field and sending a valid address
 * to the account API. editEmailChanged stores the text, toggles the clear button and error label,
 * and enables the submit button only when the address is non-empty and matches the app's email
 * pattern. updateEmail sends the stored text for the current user's id, saves the returned user
 * and moves on to email confirmation. On failure it hides the keyboard and shows a message.
 */
package io.intrepid.sonde.screens.settings;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import io.intrepid.sonde.Constants;
import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.EditEmailRequestBody;
import io.intrepid.sonde.models.PayloadResponseWrapper;
import io.intrepid.sonde.models.SondeUser;

import java.util.regex.Matcher;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscription;

class EditEmailPresenter extends BasePresenter<EditEmailContract.View> implements EditEmailContract.Presenter {
    /**
     * One matcher is kept and rebound with reset() on each check, so no new Matcher is built per
     * keystroke.
     */
    private Matcher emailMatcher = Constants.EMAIL_PATTERN.matcher("");
    /**
     * Latest text reported by the view; updateEmail sends this value, not a fresh read of the
     * field.
     */
    private String editEmailText;

    EditEmailPresenter(@NonNull EditEmailContract.View view, @NonNull PresenterConfiguration configuration) {
        super(view, configuration);
    }

    @Override
    public void editEmailChanged(String currentEditEmailText) {
        editEmailText = currentEditEmailText;
        // The clear button is shown for any non-empty text, valid or not.
        view.showClearTextButton(!editEmailText.equals(""));

        final boolean isValidEmail = isValidEmail();
        // An error appears only for non-empty text that fails validation; an empty field passes 0
        // so that no error is shown while the user has typed nothing.
        view.showEmailInputError(!isValidEmail && !TextUtils.isEmpty(editEmailText) ? R.string.login_error_email_input_invalid : 0);
        validateInput(isValidEmail);
    }

    @Override
    public void clearTextButtonClicked() {
        // Only the stored text and the field are reset here; no validation or button state is
        // recomputed in this method.
        editEmailText = "";
        view.setEditEmailText(editEmailText);
    }

    @Override
    public void updateEmail() {
        final String id = userSettings.getSondeUser().getId();
        // The request runs on the IO scheduler, and the result is delivered on the UI thread
        // before the view is touched.
        Subscription updateEmailSubscription = sondeApi.updateEmail(id, new EditEmailRequestBody(editEmailText))
                .compose(this.<PayloadResponseWrapper<SondeUser>>subscribeOnIoObserveOnUi())
                .subscribe(sondeUserPayloadResponseWrapper -> {
                    final SondeUser sondeUser = sondeUserPayloadResponseWrapper.getPayload();
                    userSettings.setSondeUser(sondeUser);
                    view.navigateToEmailConfirmation(userSettings.getSondeUser().getId());
        }, throwable -> {
            // HTTP 422 maps to the already-taken message; any other status or non-HTTP failure
            // keeps the generic message.
            int errorResId = R.string.update_email_error_generic;
            if (throwable instanceof HttpException) {
                switch (((HttpException) throwable).code()){
                    case 422:
                        errorResId = R.string.sign_up_email_already_taken;
                        break;
                }
            }
            view.hideKeyboard();
            view.displayError(errorResId);
        });

        // Tracking the subscription in the base presenter's collection lets it be managed together
        // with the presenter's other work.
        subscriptions.add(updateEmailSubscription);
    }

    private boolean isValidEmail() {
        // The empty check comes first, so the matcher only sees text with at least one character.
        return !TextUtils.isEmpty(editEmailText) && emailMatcher.reset(editEmailText).matches();
    }

    private void validateInput(boolean isValidEmail) {
        view.setPrimaryNavButtonEnabled(isValidEmail);
    }
}
