/*
 * Checks that a date of birth picked on the date-of-birth screen still reaches the stored user
 * after the activity is recreated. The test stores a new SondeUser, then opens the screen through
 * an ActivityController so it can recreate the activity mid-flow. It taps the navigation panel
 * only on the recreated instance, so the save has to come from restored state.
 */
package io.intrepid.sonde.screens.dateofbirth;

import android.app.Application;

import io.intrepid.sonde.R;
import io.intrepid.sonde.models.SondeUser;
import io.intrepid.sonde.settings.SharedPreferencesManager;
import io.intrepid.sonde.settings.UserSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

import static io.intrepid.sonde.TestSupport.pickDate;
import static io.intrepid.sonde.TestSupport.tap;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DateOfBirthActivityTest {

    @Test
    public void pickedDateIsSavedAfterTheScreenIsRecreated() {
        Application app = RuntimeEnvironment.getApplication();
        UserSettings settings = SharedPreferencesManager.getInstance(app);
        // Replaces any stored user before the screen opens, so the birth date read at the end can
        // only come from this run.
        settings.setSondeUser(new SondeUser());
        ActivityController<DateOfBirthActivity> controller =
                Robolectric.buildActivity(DateOfBirthActivity.class, DateOfBirthActivity.newIntent(app)).setup();
        pickDate(controller.get(), R.id.date_input, 1990, Calendar.APRIL, 1);
        tap(controller.get(), R.id.checkbox_layout);

        // Recreation throws away the first activity instance, so the picked date has to survive
        // through restored state.
        controller.recreate();
        tap(controller.get(), R.id.nav_layout);

        String birthDate = settings.getSondeUser().getBirthDate();
        // The stored string is the assertion message, so a failure shows it; startsWith allows for
        // whatever the stored form carries after the day, month and year.
        assertTrue(birthDate, birthDate.startsWith("Sun, 01 Apr 1990"));
    }
}
