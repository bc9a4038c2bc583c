/*
 * Shows the edit-password form and relays its events. Each keystroke in the current, new and
 * re-entered password fields is passed to the presenter, and a tap on the navigation layout asks
 * it to submit. In return the presenter drives the field errors, submit-button state, snackbar
 * errors, keyboard hiding and closing of the activity. The submit button starts disabled, so
 * nothing can be sent until the presenter enables it.
 */
package io.intrepid.sonde.screens.settings;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseMvpFragment;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.ui.SimpleNavigationLayout;
import io.intrepid.sonde.utils.ViewUtils;

public class EditPasswordFragment extends BaseMvpFragment<EditPasswordContract.Presenter> implements EditPasswordContract.View {

    @BindView(R.id.frag_root) ViewGroup rootView;
    @BindView(R.id.edit_password_current) EditText currentPassword;
    @BindView(R.id.edit_password_current_layout) TextInputLayout currentPasswordLayout;
    @BindView(R.id.edit_password_new) EditText newPassword;
    @BindView(R.id.edit_password_new_layout) TextInputLayout newPasswordLayout;
    @BindView(R.id.edit_password_reenter) EditText reenterPassword;
    @BindView(R.id.edit_password_reenter_layout) TextInputLayout reenterPasswordLayout;
    @BindView(R.id.nav_layout) SimpleNavigationLayout navigationLayout;

    @NonNull
    @Override
    public EditPasswordContract.Presenter createPresenter(PresenterConfiguration configuration) {
        // A new presenter is bound to this fragment as its view.
        return new EditPasswordPresenter(this, configuration);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_edit_password;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Wait for the first layout pass before setting the noise background.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first callback, so the noise background is
                // set only once and not on every later layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                navigationLayout.setNoiseBackground(R.color.noise);
            }
        });
        navigationLayout.setPrimaryText(R.string.edit_update);
        // Starts disabled until the presenter finds all three fields valid.
        navigationLayout.setEnabled(false);
    }

    @OnTextChanged(R.id.edit_password_current)
    public void onCurrentPasswordChanged() {
        // Each text callback sends the whole current field contents, not the change.
        presenter.setCurrentPassword(currentPassword.getText().toString());
    }

    @OnTextChanged(R.id.edit_password_new)
    public void onNewPasswordChanged() {
        presenter.setNewPassword(newPassword.getText().toString());
    }

    @OnTextChanged(R.id.edit_password_reenter)
    public void onReenterPasswordChanged() {
        presenter.setReenterPassword(reenterPassword.getText().toString());
    }

    @OnClick(R.id.nav_layout)
    public void onUpdatePasswordClicked() {
        presenter.updatePassword();
    }

    @Override
    public void showCurrentPasswordInputError(int messageResId) {
        showTextInputError(currentPasswordLayout, messageResId);
    }

    @Override
    public void showNewPasswordInputError(int messageResId) {
        showTextInputError(newPasswordLayout, messageResId);
    }

    @Override
    public void showReenterPasswordInputError(int messageResId) {
        showTextInputError(reenterPasswordLayout, messageResId);
    }

    @Override
    public void setPrimaryNavButtonEnabled(boolean isEnabled) {
        navigationLayout.setEnabled(isEnabled);
    }

    @Override
    public void onClose() {
        // Closing finishes the host activity, which ends the edit-password screen.
        getActivity().finish();
    }

    @Override
    public void displayError(int errorResId) {
        // The message uses the short duration and is anchored on the fragment's root view.
        final Snackbar snackbar = Snackbar.make(rootView, errorResId, Snackbar.LENGTH_SHORT);
        ViewUtils.setSnackbarBackgroundColor(snackbar, R.color.error_bg);
        snackbar.show();
    }

    private void showTextInputError(TextInputLayout inputLayout, int messageResId) {
        // Id 0 becomes a null message and disables the error slot, so the layout drops the space
        // it held for the error; any other id shows that string.
        String errorMessage = messageResId == 0 ? null : getResources().getString(messageResId);
        inputLayout.setError(errorMessage);
        inputLayout.setErrorEnabled(messageResId != 0);
    }

    @Override
    public void hideKeyboard() {
        // Only a focused view holds the window token needed to dismiss the soft keyboard; with no
        // focus the call does nothing.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
