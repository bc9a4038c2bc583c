/*
 * Holds the date-of-birth screen state: the displayed date string, the age-confirmation flag and
 * the picked time in milliseconds. onDateSet fills the date fields and shows the of-age UI.
 * Checkbox clicks set the flag and the Next button's enabled state. Next writes the birth date
 * into the stored user and navigates on. configureUi renders the state after view creation and
 * again after restoration.
 */
package io.intrepid.sonde.screens.dateofbirth;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.SondeUser;
import io.intrepid.sonde.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class DateOfBirthPresenter extends BasePresenter<DateOfBirthContract.View> implements DateOfBirthContract.Presenter {

    static int MIN_AGE = 18;
    /**
     * An empty string means no date has been picked; configureUi shows the under-age UI for it.
     */
    private String formattedDate = "";
    private boolean ageConfirmed;
    private long birthDateInMillis;

    DateOfBirthPresenter(@NonNull DateOfBirthContract.View view, @NonNull PresenterConfiguration config) {
        super(view, config);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        configureUi();
    }


    @Override
    public void checkboxClicked(boolean isChecked) {
        view.setNavBarEnabled(isChecked);
        // Next stays enabled exactly while the box is checked.
        ageConfirmed = isChecked;
    }

    @Override
    public void onNextClicked() {
        saveBirthDate(birthDateInMillis);
        view.navigateToGender();
    }

    @Override
    public void setSavedState(String dob, boolean ageConfirmed) {
        formattedDate = dob;
        this.ageConfirmed = ageConfirmed;
        // The picked day is read back from the shown date, so Next after a recreation saves it.
        try {
            // Example: "March 3, 1990" parses to midnight local time on that day; Locale.US fixes
            // which month names are accepted. An empty or unparsable string gives 0.
            birthDateInMillis = new SimpleDateFormat("MMMM d, yyyy", Locale.US).parse(dob).getTime();
        } catch (ParseException e) {
            birthDateInMillis = 0;
        }
        configureUi();
    }

    @Override
    public boolean getAgeConfirmed() {
        return ageConfirmed;
    }

    @Override
    public String getDateOfBirth() {
        return formattedDate;
    }

    @Override
    public void onDateSet(int year, int month, int day) {
        // The Calendar starts at now, so only the date changes and the current time of day is
        // kept; month is zero-based in both DatePicker and Calendar, so it passes straight
        // through.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        birthDateInMillis = c.getTimeInMillis();

        formattedDate = DateUtils.getDateString("MMMM d, yyyy", birthDateInMillis);
        // There is no age check here; the picker's max date keeps choices at least MIN_AGE years
        // back.
        view.setOfAgeUi(formattedDate);
    }


    private void configureUi() {
        if (!formattedDate.equals("")) {
            view.setOfAgeUi(formattedDate);
        } else {
            view.setNotOfAgeUi();
        }
        view.setCheckboxChecked(ageConfirmed);
        // The nav bar follows the flag, so a restored confirmation enables Next again.
        view.setNavBarEnabled(ageConfirmed);
    }

    @VisibleForTesting
    void saveBirthDate(long dateOfBirth) {
        // Reads the stored user, changes it and writes it back; the stored format carries weekday,
        // time and zone offset.
        SondeUser sondeUser = userSettings.getSondeUser();
        sondeUser.setBirthDate(DateUtils.getDateString("EEE, dd MMM yyyy HH:mm:ss Z", dateOfBirth));
        userSettings.setSondeUser(sondeUser);

    }
}
