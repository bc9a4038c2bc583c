/*
 * Declares the two halves of the pregnancy-status screen. The view lets the presenter enable the
 * nav bar and navigate two ways, and the presenter holds the chosen panel index, returns it for
 * saved state and handles Next.
 */
package io.intrepid.sonde.screens.pregnancystatus;

import io.intrepid.sonde.base.BaseContract;

// Contract for the Pregnancy Status Activity.
class PregnancyStatusContract {

    public interface View extends BaseContract.View {

        void setNavBarEnabled(boolean enabled);

        void navigateToDueDate();

        void navigateToSignUp();
    }

    public interface Presenter extends BaseContract.Presenter<View> {

        void onNextClicked();

        /**
         * Any negative value, as with the activity's -1, means nothing is selected.
         */
        void setPositionSelected(int position);

        int getPositionSelected();
    }
}
