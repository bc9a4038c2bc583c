/*
 * Pairs the name screen's view and presenter interfaces. The view reports input and clicks to the
 * presenter. The presenter controls the clear button, the Next state, the text and navigation
 * through the view.
 */
package io.intrepid.sonde.screens.name;

import io.intrepid.sonde.base.BaseContract;

class NameContract {

    public interface View extends BaseContract.View {
        void showClearTextButton(boolean show);

        void setNavBarEnabled(boolean enabled);

        void setText(String name);

        void navigateToDateOfBirth();
    }

    public interface Presenter extends BaseContract.Presenter<View> {
        void onNameInputChanged(String currentText);

        void onNextClicked();

        void clearTextButtonClicked();
    }

}
