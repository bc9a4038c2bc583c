/*
 * Contract for the date-of-birth screen: the View methods the presenter calls to change the UI,
 * and the Presenter methods the activity calls on user input and when saving state.
 */
package io.intrepid.sonde.screens.dateofbirth;

import io.intrepid.sonde.base.BaseContract;

class DateOfBirthContract {

    public interface View extends BaseContract.View {
        void setNavBarEnabled(boolean enabled);

        void setOfAgeUi(String date);

        void setNotOfAgeUi();

        void setCheckboxChecked(boolean isChecked);

        void navigateToGender();
    }

    /**
     * Because the Presenter extends DatePickerListener, the presenter itself can be given to
     * DatePickerFragment, and picked dates bypass the activity.
     */
    public interface Presenter extends BaseContract.Presenter<View>, DatePickerFragment.DatePickerListener {

        void checkboxClicked(boolean checked);
        void onNextClicked();

        void setSavedState(String dob, boolean ageConfirmed);

        boolean getAgeConfirmed();

        String getDateOfBirth();
    }
}
