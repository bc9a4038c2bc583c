/*
 * Log-in screen that passes each text change and click to LoginPresenter and shows whatever mode,
 * input errors and loading state the presenter asks for. The presenter's mode is set in
 * onViewCreated, from saved state after recreation, and is saved again in onSaveInstanceState. The
 * presenter leaves through navigateToHome, which clears the task, navigateToStudyId, which
 * finishes this screen, or navigateToConfirmEmail, which keeps this screen beneath. Errors show
 * either under an input field or as a snackbar.
 */
package io.intrepid.sonde.screens.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameMvpActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.firebase.UpdateFcmTokenService;
import io.intrepid.sonde.screens.confirmemail.ConfirmEmailActivity;
import io.intrepid.sonde.screens.home.HomeActivity;
import io.intrepid.sonde.screens.studyid.StudyIdActivity;
import io.intrepid.sonde.ui.SimpleNavigationLayout;
import io.intrepid.sonde.utils.ViewUtils;

/**
 * Log-in screen with three modes: log in, password recovery and link sent. The mode is saved
 * under STATE_MODE and restored when the activity is recreated.
 */
public class LoginActivity extends BaseFrameMvpActivity<LoginContract.Presenter> implements LoginContract.View {

    /**
     * Holds the Mode ordinal, so reordering the Mode constants would restore the wrong mode from
     * older saved state.
     */
    static final String STATE_MODE = "mode";

    @BindView(R.id.root) ViewGroup rootView;
    @BindView(R.id.email_textinputlayout) TextInputLayout emailInputLayout;
    @BindView(R.id.email_input) EditText emailInput;
    @BindView(R.id.password_textinputlayout) TextInputLayout passwordInputLayout;
    @BindView(R.id.password_input) EditText passwordInput;
    @BindView(R.id.forgot_password_button) TextView forgotPasswordButton;
    @BindView(R.id.message_text_view) TextView messageTextView;
    @BindView(R.id.nav_layout) SimpleNavigationLayout navigationLayout;
    @BindView(R.id.loading_animation) FrameLayout loadingAnimation;

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_login;
    }

    @Override
    protected int[] getBackgroundColors() {
        return new int[] { R.color.heather, R.color.dark_lavender };
    }

    @NonNull
    @Override
    public LoginContract.Presenter createPresenter(PresenterConfiguration configuration) {
        return new LoginPresenter(this, configuration);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.log_in);
        }

        LoginPresenter.Mode mode = null;
        if (savedInstanceState != null) {
            // The inverse of onSaveInstanceState. A missing key gives getInt's default of 0, which
            // restores the first Mode constant.
            mode = LoginPresenter.Mode.values()[savedInstanceState.getInt(STATE_MODE)];
        }
        // The presenter's mode is null until this call, and its click and back handling switch on
        // it. A null mode becomes LOGIN.
        presenter.setMode(mode);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // getMode is non-null here because setMode turned a null mode into LOGIN during
        // onViewCreated.
        outState.putInt(STATE_MODE, presenter.getMode().ordinal());
    }

    @Override
    public void onLayout() {
        super.onLayout();
        navigationLayout.setNoiseBackground(R.color.noise);
    }

    @Override
    public void onBackPressed() {
        // Recovery and link-sent step back one mode; only log-in mode leaves the screen.
        if (!presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @OnTextChanged(R.id.email_input)
    public void onEmailInputChanged() {
        // Each change sends the whole current text rather than the edit, so the presenter always
        // holds the latest value.
        presenter.setEmailInput(emailInput.getText().toString());
    }

    @OnTextChanged(R.id.password_input)
    public void onPasswordInputChanged() {
        presenter.setPasswordInput(passwordInput.getText().toString());
    }

    @OnClick(R.id.forgot_password_button)
    public void forgotPasswordClicked() {
        presenter.forgotPasswordClicked();
    }

    @OnClick(R.id.panel_layout)
    public void primaryNavButtonClicked() {
        // The whole panel is the click target. What it does depends on the presenter's mode,
        // matching the labels that the show*Ui methods set: log in, send a reset link or return to
        // log-in.
        presenter.primaryNavButtonClicked();
    }

    @Override
    public void showEmailInputError(@StringRes int messageId) {
        showTextInputError(emailInputLayout, messageId);
    }

    @Override
    public void showPasswordInputError(@StringRes int messageId) {
        showTextInputError(passwordInputLayout, messageId);
    }

    @Override
    public void setPrimaryNavButtonEnabled(boolean enabled) {
        navigationLayout.setEnabled(enabled);
    }

    /**
     * Each of the three mode methods sets the visibility of the same four views and the primary
     * text, so the screen is right whichever mode came before.
     */
    @Override
    public void showLoginUi() {
        emailInputLayout.setVisibility(View.VISIBLE);
        passwordInputLayout.setVisibility(View.VISIBLE);
        forgotPasswordButton.setVisibility(View.VISIBLE);
        messageTextView.setVisibility(View.GONE);
        navigationLayout.setPrimaryText(R.string.log_in);
    }

    @Override
    public void showPasswordRecoveryUi() {
        emailInputLayout.setVisibility(View.VISIBLE);
        passwordInputLayout.setVisibility(View.GONE);
        forgotPasswordButton.setVisibility(View.GONE);
        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(R.string.login_password_recovery_text);
        navigationLayout.setPrimaryText(R.string.login_send_reset_link);
    }

    @Override
    public void showLinkSentUi() {
        emailInputLayout.setVisibility(View.GONE);
        passwordInputLayout.setVisibility(View.GONE);
        forgotPasswordButton.setVisibility(View.GONE);
        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(R.string.login_link_sent_text);
        navigationLayout.setPrimaryText(R.string.login_back_to_log_in);
    }

    @Override
    public void updateFcmToken() {
        // Starts the service on every call; the presenter decides when a token update is due.
        startService(new Intent(this, UpdateFcmTokenService.class));
    }

    @Override
    public void navigateToHome() {
        // Page 1 is the exercises page. The setFlags call below replaces the CLEAR_TOP and
        // SINGLE_TOP flags that newIntent added, rather than adding to them.
        Intent intent = HomeActivity.newIntent(this, 1);
        // Clears the task, so back on home does not return to the log-in flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void navigateToStudyId() {
        startActivity(StudyIdActivity.newIntent(this));
        // Finished so that Back on the study id screen does not return to log-in.
        finish();
    }

    @Override
    public void navigateToConfirmEmail(String userId) {
        // This screen is not finished, so Back from the email confirmation returns here.
        startActivity(ConfirmEmailActivity.newIntent(this, userId, 1));
    }

    @Override
    public void showErrorMessage(@StringRes int messageId) {
        // The keyboard is hidden first so it does not cover the short-lived snackbar.
        hideKeyboard();
        Snackbar snackbar = Snackbar.make(rootView, messageId, Snackbar.LENGTH_SHORT);
        ViewUtils.setSnackbarBackgroundColor(snackbar, R.color.error_bg);
        snackbar.show();
    }

    @Override
    public void setLoadingUiVisible(boolean visible) {
        loadingAnimation.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A messageId of 0 clears the error and switches error display off.
     */
    private void showTextInputError(TextInputLayout inputLayout, @StringRes int messageId) {
        // 0 is not a valid string resource, so it maps to a null error instead of a getString
        // call.
        inputLayout.setError(messageId == 0 ? null : getString(messageId));
        // Error display is turned on only while there is a message to show.
        inputLayout.setErrorEnabled(messageId != 0);
    }

    private void hideKeyboard() {
        // With nothing focused there is no window token to hide the keyboard from, so nothing is
        // done.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags of 0 hide the keyboard however it was opened.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
