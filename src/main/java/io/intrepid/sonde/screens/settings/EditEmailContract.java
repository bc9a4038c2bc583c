/*
 * Defines the edit email protocol. The view reports text changes, clear taps and update requests.
 * The presenter answers through the view with input errors, button enabling, error messages,
 * keyboard hiding, text replacement, clear-button visibility and navigation to confirmation for a
 * user id.
 */
package io.intrepid.sonde.screens.settings;

import io.intrepid.sonde.base.BaseContract;

class EditEmailContract {

  public interface Presenter extends BaseContract.Presenter<View> {
    /**
     * Receives the full current text on every change, not just the edit.
     */
    void editEmailChanged(String currentEmail);
    void clearTextButtonClicked();
    void updateEmail();
  }

  public interface View extends BaseContract.View {
    /**
     * The fragment treats 0 as no error and clears the inline message.
     */
    void showEmailInputError(int messageId);
    void setPrimaryNavButtonEnabled(boolean enabled);
    void displayError(int messageId);
    void navigateToEmailConfirmation(String userId);
    void hideKeyboard();
    void setEditEmailText(String text);
    void showClearTextButton(boolean isVisible);
  }
}
