/*
 * Relays the sign-up form to SignUpPresenter and carries out what it asks. Text changes and taps
 * on the panel go to the presenter, which calls back into the show, error, enable and navigate
 * methods. SignUpActivity routes back presses here, and the presenter's answer decides whether the
 * activity finishes. The mode and user id go out in onSaveInstanceState and come back in
 * onViewCreated, which must call presenter.setMode before any click or back press reaches the
 * presenter.
 */
package io.intrepid.sonde.screens.signup;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseMvpFragment;
import io.intrepid.sonde.base.OnBackPressedListener;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.firebase.UpdateFcmTokenService;
import io.intrepid.sonde.screens.home.HomeActivity;
import io.intrepid.sonde.ui.SimpleNavigationLayout;
import io.intrepid.sonde.utils.ViewUtils;

/**
 * Last account-creation step with three modes: the email and password form, email verification
 * with the emailed code, and account created. The mode and the user id are saved and restored when
 * the fragment is recreated.
 */
public class SignUpFragment extends BaseMvpFragment<SignUpContract.Presenter> implements SignUpContract.View, OnBackPressedListener {

  /**
   * The mode is stored as its ordinal and read back through Mode.values(), so the order of the
   * enum constants decides which step a saved bundle restores.
   */
  static final String STATE_MODE = "mode";
  static final String STATE_USER_ID = "userId";

  @BindView(R.id.frag_root) ViewGroup rootView;
  @BindView(R.id.input_layout) ViewGroup inputLayout;
  @BindView(R.id.message_layout) ViewGroup messageLayout;
  @BindView(R.id.email_verification_layout) ViewGroup emailVerificationLayout;
  @BindView(R.id.email_textinputlayout) TextInputLayout emailInputLayout;
  @BindView(R.id.email_input) EditText emailInput;
  @BindView(R.id.password_textinputlayout) TextInputLayout passwordInputLayout;
  @BindView(R.id.password_input) EditText passwordInput;
  @BindView(R.id.confirm_password_textinputlayout) TextInputLayout confirmPasswordInputLayout;
  @BindView(R.id.confirm_password_input) EditText confirmPasswordInput;
  @BindView(R.id.nav_layout) SimpleNavigationLayout navigationLayout;
  @BindView(R.id.loading_animation) FrameLayout loadingAnimation;
  @BindView(R.id.code_input) EditText codeInput;

  @Override
  protected int getLayoutResourceId() {
    return R.layout.fragment_sign_up;
  }

  @Override
  @NonNull
  public SignUpContract.Presenter createPresenter(PresenterConfiguration configuration) {
    return new SignUpPresenter(this, configuration);
  }

  @Override
  public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The navigation layout's noise is drawn at its measured size, so it waits for the first
    // layout pass; the listener removes itself first, so it runs once per created view.
    view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        navigationLayout.setNoiseBackground(R.color.noise);
      }
    });

    SignUpPresenter.Mode mode = null;
    if (savedInstanceState != null) {
      // For example, a saved ordinal of 1 restores Mode.values()[1]; if the key is missing,
      // Bundle.getInt returns 0 and the first constant is restored.
      mode = SignUpPresenter.Mode.values()[savedInstanceState.getInt(STATE_MODE)];
      // The user id is handed over before setMode, so the presenter already holds it when it
      // switches to the restored step.
      presenter.setUserId(savedInstanceState.getString(STATE_USER_ID));
    }
    // The presenter's mode is null until this call, and its click and back handling switch on
    // it. A null mode becomes SIGN_UP.
    presenter.setMode(mode);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // These two writes mirror the reads in onViewCreated; a null user id is stored as null and
    // read back as null.
    outState.putInt(STATE_MODE, presenter.getMode().ordinal());
    outState.putString(STATE_USER_ID, presenter.getUserId());
  }

  @Override
  public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  @OnTextChanged(R.id.email_input)
  public void onEmailInputChanged() {
    // Every change sends the whole current text, not just the change, and the presenter answers
    // through the error and button methods below.
    presenter.setEmailInput(emailInput.getText().toString());
  }

  @OnTextChanged(R.id.password_input)
  public void onPasswordInputChanged() {
    presenter.setPasswordInput(passwordInput.getText().toString());
  }

  @OnTextChanged(R.id.confirm_password_input)
  public void onConfirmPasswordInputChanged() {
    presenter.setConfirmPasswordInput(confirmPasswordInput.getText().toString());
  }

  @OnTextChanged(R.id.code_input)
  public void onCodeInputChanged() {
    presenter.setCodeInput(codeInput.getText().toString());
  }

  /**
   * The whole panel is the click target, and the presenter's current mode decides whether the tap
   * submits the form, confirms the code or continues home.
   */
  @OnClick(R.id.panel_layout)
  public void primaryNavButtonClicked() {
    presenter.primaryNavButtonClicked();
  }

  @Override
  public void showEmailInputError(int messageId) {
    showTextInputError(emailInputLayout, messageId);
  }

  @Override
  public void showPasswordInputError(int messageId) {
    showTextInputError(passwordInputLayout, messageId);
  }

  @Override
  public void showConfirmPasswordInputError(int messageId) {
    showTextInputError(confirmPasswordInputLayout, messageId);
  }

  @Override
  public void setPrimaryNavButtonEnabled(boolean enabled) {
    // The navigation layout is enabled or disabled as a whole, not only its primary button.
    navigationLayout.setEnabled(enabled);
  }

  @Override
  public void showSignUpUi() {
    showLayout(inputLayout);
    // Each step shows its own label on the shared primary button.
    navigationLayout.setPrimaryText(R.string.sign_up);
  }

  @Override
  public void showEmailVerificationUi() {
    showLayout(emailVerificationLayout);
    navigationLayout.setPrimaryText(R.string.confirm_email);
    // The button keeps the state of the previous step, so it is set here for the code field;
    // after this the presenter updates it as the code is typed.
    setPrimaryNavButtonEnabled(!TextUtils.isEmpty(codeInput.getText()));
  }

  @Override
  public void showAccountCreatedUi() {
    showLayout(messageLayout);
    navigationLayout.setPrimaryText(R.string.continue_text);
  }

  @Override
  public void setCodeText(String text) {
    codeInput.setText(text);
  }

  @Override
  public void showIncorrectCodeAlert() {
    // Both buttons clear the entered code, and only the resend button also requests a new code.
    new AlertDialog.Builder(getActivity(), R.style.AlertDialog)
        .setMessage(R.string.incorrect_code_alert_message)
        .setNegativeButton(R.string.try_again, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            presenter.negativeAlertButtonClicked();
          }
        })
        .setPositiveButton(R.string.resend_code, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            presenter.positiveAlertButtonClicked();
          }
        })
        .show();
  }

  @Override
  public void showErrorMessage(int messageId) {
    hideKeyboard();
    // The keyboard is hidden first, so it does not cover the snackbar at the bottom of rootView.
    Snackbar snackbar = Snackbar.make(rootView, messageId, Snackbar.LENGTH_SHORT);
    ViewUtils.setSnackbarBackgroundColor(snackbar, R.color.error_bg);
    snackbar.show();
  }

  @Override
  public void setLoadingUiVisible(boolean visible) {
    loadingAnimation.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void updateFcmToken() {
    // Context.startService may be called from any thread, which fits the contract's note that this
    // runs off the main thread.
    getContext().startService(new Intent(getContext(), UpdateFcmTokenService.class));
  }

  @Override
  public void navigateToHome() {
    // Page 1 is the exercises tab. setFlags replaces the CLEAR_TOP and SINGLE_TOP flags that
    // newIntent added, so only NEW_TASK and CLEAR_TASK apply to this start.
    Intent intent = HomeActivity.newIntent(getContext(), 1);
    // Clears the task, so back on home does not return to the account-creation steps.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  /**
     * Shows the given section of the three and hides the other two.
     */
  private void showLayout(ViewGroup layout) {
    // Layouts are compared by reference, so exactly one of the three is visible when one of them
    // is passed, and any other view hides all three.
    inputLayout.setVisibility(layout == inputLayout ? View.VISIBLE : View.GONE);
    emailVerificationLayout.setVisibility(layout == emailVerificationLayout ? View.VISIBLE : View.GONE);
    messageLayout.setVisibility(layout == messageLayout ? View.VISIBLE : View.GONE);
  }

  /**
     * A messageId of 0 clears the error and switches error display off.
     */
  private void showTextInputError(TextInputLayout textInputLayout, @StringRes int messageId) {
    // For example, an id of 0 gives setError(null) and setErrorEnabled(false), which removes the
    // error text and the room kept for it; any other id shows its string.
    textInputLayout.setError(messageId == 0 ? null : getString(messageId));
    textInputLayout.setErrorEnabled(messageId != 0);
  }

  private void hideKeyboard() {
    // Hiding the keyboard needs the focused view's window token, so nothing is done when no view
    // has focus.
    View view = getActivity().getCurrentFocus();
    if (view != null) {
      InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }
}
