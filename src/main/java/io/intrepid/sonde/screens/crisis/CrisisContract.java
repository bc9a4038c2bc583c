/*
 * Defines the view and presenter pair for the first crisis screen. The presenter works out which
 * part of the description to bold, handles the dial and no-thanks clicks, and tells the view to
 * dial, style the text or leave.
 */
package io.intrepid.sonde.screens.crisis;

import io.intrepid.sonde.base.BaseContract;

class CrisisContract {

    public interface View extends BaseContract.View {

        void callNationalSuicidePreventionHotLine(String hotlineNumber);

        /**
         * The positions are a character range, start inclusive and end exclusive, inside
         * fullCrisisDescription.
         */
        void boldCrisisDescription(String fullCrisisDescription, int startPosition, int endPosition);

        void navigateBack();
    }

    public interface Presenter extends BaseContract.Presenter<View> {

        void callCrisisHotLineClicked();

        void setCrisisDescription(String fullCrisisDescription, String boldedPhrase);

        void noThanksClicked();
    }
}
