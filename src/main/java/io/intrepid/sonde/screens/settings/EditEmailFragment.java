/*
 * Edit email form view. Every text change, clear tap and update tap is forwarded to
 * EditEmailPresenter, and the presenter drives the screen back through the view methods. The
 * update button starts disabled and is enabled only through setPrimaryNavButtonEnabled. Errors
 * appear either inline on the text input layout or as a short Snackbar with the error background.
 * On success, the fragment opens the email confirmation screen for the given user id.
 */
package io.intrepid.sonde.screens.settings;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseMvpFragment;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.screens.confirmemail.ConfirmEmailActivity;
import io.intrepid.sonde.ui.SimpleNavigationLayout;
import io.intrepid.sonde.utils.ViewUtils;

public class EditEmailFragment extends BaseMvpFragment<EditEmailContract.Presenter> implements EditEmailContract.View {

  @BindView(R.id.nav_layout) SimpleNavigationLayout navigationLayout;
  @BindView(R.id.frag_root) ViewGroup rootView;
  @BindView(R.id.edit_email_input) EditText editEmailText;
  @BindView(R.id.edit_email_textinputlayout) TextInputLayout editEmailInputLayout;
  @BindView(R.id.clear_text_button) ImageView clearEmailInputView;

  @NonNull
  @Override
  public EditEmailContract.Presenter createPresenter(PresenterConfiguration configuration) {
    return new EditEmailPresenter(this, configuration);
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.fragment_edit_email;
  }

  @Override
  public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The noise background is set on the first global layout pass; the listener removes itself
    // before doing so, so it runs once.
    view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

      @Override
      public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        navigationLayout.setNoiseBackground(R.color.noise);
      }
    });

    navigationLayout.setPrimaryText(R.string.edit_update);
    // Starts disabled; only the presenter turns it on, through setPrimaryNavButtonEnabled.
    navigationLayout.setEnabled(false);
  }

  @OnClick(R.id.nav_layout) public void onUpdateEmailClicked() {
    presenter.updateEmail();
  }

  @OnClick(R.id.clear_text_button) public void clearTextButtonClicked() {
    presenter.clearTextButtonClicked();
  }

  @OnTextChanged(R.id.edit_email_input) public void onEditEmailChanged() {
    // Sends the whole field text on each change; for example, typing the fourth character sends
    // all four characters.
    presenter.editEmailChanged(editEmailText.getText().toString());
  }

  @Override
  public void showEmailInputError(int messageId) {
    showTextInputError(editEmailInputLayout, messageId);
  }

  @Override
  public void setPrimaryNavButtonEnabled(boolean enabled) {
    navigationLayout.setEnabled(enabled);
  }

  @Override
  public void displayError(int messageId) {
    final Snackbar snackbar = Snackbar.make(rootView, messageId, Snackbar.LENGTH_SHORT);
    // Colouring the Snackbar before show() makes error messages appear with the error background
    // from their first frame.
    ViewUtils.setSnackbarBackgroundColor(snackbar, R.color.error_bg);
    snackbar.show();
  }

  @Override
  public void navigateToEmailConfirmation(String userId) {
    // Only the user id comes from the presenter; the third argument is always passed as 0 here.
    startActivity(ConfirmEmailActivity.newIntent(getContext(), userId, 0));
  }

  @Override
  public void hideKeyboard() {
    // The window token is taken from the focused view, so nothing is hidden when no view has
    // focus.
    final View view = getActivity().getCurrentFocus();
    if (view != null) {
      final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  @Override
  public void showClearTextButton(boolean isVisible) {
    // GONE rather than INVISIBLE, so the hidden button takes no layout space.
    clearEmailInputView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setEditEmailText(String text) {
    editEmailText.setText(text);
  }

  private void showTextInputError(TextInputLayout inputLayout, @StringRes int messageId) {
    // A messageId of 0 means no error: showEmailInputError(0) sets a null error and disables error
    // display, which removes the message; any other id looks up its string and shows it.
    final String errorMsg = messageId == 0 ? null : getResources().getString(messageId);
    inputLayout.setError(errorMsg);
    inputLayout.setErrorEnabled(messageId != 0);
  }
}
