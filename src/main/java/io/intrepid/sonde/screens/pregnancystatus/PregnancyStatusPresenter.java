/*
 * Holds the chosen panel index for the pregnancy-status screen and turns it into view calls. Any
 * non-negative index enables the nav bar, and pressing Next picks the next screen from the index.
 */
package io.intrepid.sonde.screens.pregnancystatus;

import android.support.annotation.NonNull;

import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;

class PregnancyStatusPresenter extends BasePresenter<PregnancyStatusContract.View>
        implements PregnancyStatusContract.Presenter {

    /**
     * Starts at 0 until the view calls setPositionSelected, which the activity does in
     * onViewCreated.
     */
    private int positionSelected;

    PregnancyStatusPresenter(@NonNull PregnancyStatusContract.View view, @NonNull PresenterConfiguration configuration) {
        super(view, configuration);
    }

    @Override
    public void onNextClicked() {
        // Index 0 goes to the due-date screen, and 1 and 2 both go to sign-up; -1 or any other
        // value matches no case and nothing happens.
        switch (positionSelected) {
            case 0:
                view.navigateToDueDate();
                break;
            case 1:
                view.navigateToSignUp();
                break;
            case 2:
                view.navigateToSignUp();
                break;
        }
    }

    @Override
    public void setPositionSelected(int position) {
        positionSelected = position;
        // For example -1 disables the nav bar and 2 enables it; the value is stored even when it
        // is negative.
        view.setNavBarEnabled(positionSelected >= 0);
    }

    @Override
    public int getPositionSelected() {
        return positionSelected;
    }
}
