/*
 * Holds the gender step's state, namely the current mode and the gender string, and turns view
 * events into UI updates and navigation. Spinner positions 0 and 1 set fixed values and enable
 * Next, position 2 enters custom mode, and typed text becomes the gender directly. Next saves the
 * gender on the stored user and picks the following screen. Back in custom mode returns to
 * selection instead of leaving.
 */
package io.intrepid.sonde.screens.gender;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.SondeUser;

class GenderPresenter extends BasePresenter<GenderContract.View> implements GenderContract.Presenter {

    private Mode mode;

    enum Mode {
        SELECTION, CUSTOM
    }

    GenderPresenter(@NonNull GenderContract.View view,
                    @NonNull PresenterConfiguration presenterConfiguration) {
        super(view, presenterConfiguration);
    }

    private String gender;

    /**
     * Only the exact string "Male" leads to sign-up; "Female" and any custom text go to the
     * pregnancy status screen.
     */
    @Override public void onNextClicked() {
        saveGender(gender);
        // Determine which screen should be shown next
        if (gender.equals("Male")) {
            view.navigateToSignUp();
        } else {
            view.navigateToPregnancyStatus();
        }
    }

    @Override public void onGenderSelected(int position) {

        // Any other position, such as the prompt index, disables Next and leaves the last gender
        // value in place.
        if (position == 2) {
            // Clearing writes empty text to the field. Through the view's text listener, this
            // hides the clear button and disables Next before the custom layout appears.
            clearGenderInput();
            setMode(Mode.CUSTOM);
        } else if (position == 0) {
            setGender("Male");
            view.setNavBarEnabled(true);
        } else if(position == 1){
            setGender("Female");
            view.setNavBarEnabled(true);
        } else {
            view.setNavBarEnabled(false);
        }
    }

    public void onGenderInputChanged(String gender){
        setGender(gender);
        onGenderInputChanged();
    }

    public void clearTextButtonClicked() {
        clearGenderInput();
    }

    /**
     * Reads the stored user, changes only its sex, and writes the whole user back.
     */
    @VisibleForTesting void saveGender(String gender) {
        SondeUser user = userSettings.getSondeUser();
        user.setSex(gender);
        userSettings.setSondeUser(user);
    }

    @Override
    public boolean onBackPressed() {
        boolean consumed;
        switch (mode) {
            case CUSTOM:
                setMode(Mode.SELECTION);
                consumed = true;
                break;
            case SELECTION:
            default:
                consumed = false;
                break;
        }
        return consumed;
    }

    @Override
    public void setMode(final Mode mode) {
        Mode newMode = mode;

        // Null means there is no saved mode, so a fresh screen starts in selection mode.
        if (newMode == null) {
            newMode = Mode.SELECTION;
        }
        this.mode = newMode;
        switch (newMode) {
            case CUSTOM:
                view.showCustomGenderUi();
                break;
            case SELECTION:
                // Clearing resets the gender to empty, so a value typed in custom mode is
                // discarded on returning.
                clearGenderInput();
                view.showGenderSelectionUi();
                break;
            default:
                break;
        }
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    private void onGenderInputChanged() {
        // TextUtils.isEmpty treats null and "" alike, so both hide the clear button and disable
        // Next.
        if (TextUtils.isEmpty(gender)) {
            view.showClearTextButton(false);
            view.setNavBarEnabled(false);
        } else {
            view.showClearTextButton(true);
            view.setNavBarEnabled(true);
        }
    }

    private void clearGenderInput() {
        gender = "";
        view.setText(gender);
    }
}
