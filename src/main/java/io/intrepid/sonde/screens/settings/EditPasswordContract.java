/*
 * Defines the presenter and view interfaces of the edit-password screen. The view forwards each
 * field's text to the presenter, and the presenter answers with per-field error message ids,
 * submit-button state, errors and close requests.
 */
package io.intrepid.sonde.screens.settings;

import io.intrepid.sonde.base.BaseContract;

class EditPasswordContract {

    public interface Presenter extends BaseContract.Presenter<View> {
        void setCurrentPassword(String password);
        void setNewPassword(String password);
        void setReenterPassword(String password);
        void updatePassword();
    }

    public interface View extends BaseContract.View {
        /**
         * A messageResId of 0 clears the field's error rather than showing one.
         */
        void showCurrentPasswordInputError(int messageResId);
        void showNewPasswordInputError(int messageResId);
        void showReenterPasswordInputError(int messageResId);
        void setPrimaryNavButtonEnabled(boolean isEnabled);
        void onClose();
        void displayError(int errorResId);
        void hideKeyboard();
    }
}
