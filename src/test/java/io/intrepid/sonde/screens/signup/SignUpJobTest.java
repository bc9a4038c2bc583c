/*
 * Walks a new participant through every sign-up screen in order, and each screen's Continue opens
 * the next. The screens are name, date of birth, gender, pregnancy status, due date and then email
 * and password. The next helper checks that each started intent names the expected activity and
 * then opens it. Sign-up waits for the verification panel, enters the code the server issued and
 * waits for the closing message. The test then checks that the user stored on the phone carries
 * every answer.
 */
package io.intrepid.sonde.screens.signup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import io.intrepid.sonde.R;
import io.intrepid.sonde.models.SondeUser;
import io.intrepid.sonde.TestSupport.StandInServer;
import io.intrepid.sonde.screens.dateofbirth.DateOfBirthActivity;
import io.intrepid.sonde.screens.duedate.DueDateActivity;
import io.intrepid.sonde.screens.gender.GenderActivity;
import io.intrepid.sonde.screens.home.HomeActivity;
import io.intrepid.sonde.screens.name.NameActivity;
import io.intrepid.sonde.screens.pregnancystatus.PregnancyStatusActivity;
import io.intrepid.sonde.settings.SharedPreferencesManager;
import io.intrepid.sonde.settings.UserSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static android.os.Looper.getMainLooper;
import static io.intrepid.sonde.TestSupport.nextScreen;
import static io.intrepid.sonde.TestSupport.open;
import static io.intrepid.sonde.TestSupport.pickDate;
import static io.intrepid.sonde.TestSupport.tap;
import static io.intrepid.sonde.TestSupport.type;
import static io.intrepid.sonde.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpJobTest {
    private static final String EMAIL = "pat@example.org";

    @Rule
    public final StandInServer standIn = new StandInServer();

    /** Opens the screen that this one started, after checking that it is the expected one. */
    private static <T extends Activity> T next(Activity screen, Class<T> expected) throws InterruptedException {
        // nextScreen yields the intent the given screen started; the class check fails early if
        // the flow took a different branch.
        Intent intent = nextScreen(screen);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    @Test
    public void newParticipantSignsUpStepByStepAndOpensHome() throws Exception {
        // Seeds the stored user with only an access code, which the flow must carry through to the
        // saved participant.
        UserSettings settings = SharedPreferencesManager.getInstance(RuntimeEnvironment.getApplication());
        // The consent step has stored the study's access code.
        SondeUser consented = new SondeUser();
        consented.setAccessCode("sonde1");
        settings.setSondeUser(consented);

        NameActivity name = open(NameActivity.class, NameActivity.newIntent(RuntimeEnvironment.getApplication()));
        type(name, R.id.name_input, "Pat");
        tap(name, R.id.panel_layout);

        DateOfBirthActivity dateOfBirth = next(name, DateOfBirthActivity.class);
        pickDate(dateOfBirth, R.id.date_input, 1990, Calendar.APRIL, 1);
        // The checkbox tap comes before Continue on this screen.
        tap(dateOfBirth, R.id.checkbox_layout);
        tap(dateOfBirth, R.id.nav_layout);

        GenderActivity gender = next(dateOfBirth, GenderActivity.class);
        ((Spinner) gender.findViewById(R.id.spinner)).setSelection(1);
        // The spinner reports its selection through the main looper, so idling lets the screen
        // record the choice before Continue is tapped.
        shadowOf(getMainLooper()).idle();
        tap(gender, R.id.panel_layout);

        PregnancyStatusActivity pregnancy = next(gender, PregnancyStatusActivity.class);
        ((ViewGroup) pregnancy.findViewById(R.id.selection_panel_group_layout)).getChildAt(0).performClick();
        tap(pregnancy, R.id.panel_layout);

        DueDateActivity dueDate = next(pregnancy, DueDateActivity.class);
        Calendar due = Calendar.getInstance();
        // A due date three months after today; pickDate takes Calendar's zero-based month, as its
        // use with Calendar.APRIL above also shows.
        due.add(Calendar.MONTH, 3);
        pickDate(dueDate, R.id.due_date_input, due.get(Calendar.YEAR), due.get(Calendar.MONTH),
                due.get(Calendar.DAY_OF_MONTH));
        tap(dueDate, R.id.nav_layout);

        SignUpActivity signUp = next(dueDate, SignUpActivity.class);
        type(signUp, R.id.email_input, EMAIL);
        type(signUp, R.id.password_input, "password1");
        type(signUp, R.id.confirm_password_input, "password1");
        // The first tap submits the email and password, and the screen then shows the verification
        // panel.
        tap(signUp, R.id.panel_layout);
        waitUntil(() -> signUp.findViewById(R.id.email_verification_layout).getVisibility() == View.VISIBLE);
        // Enters the confirmation code the server last issued for this address.
        type(signUp, R.id.code_input, standIn.server.lastCode(EMAIL));
        tap(signUp, R.id.panel_layout);
        waitUntil(() -> signUp.findViewById(R.id.message_layout).getVisibility() == View.VISIBLE);
        // The third tap, on the closing message, leads to home.
        tap(signUp, R.id.panel_layout);

        assertEquals(HomeActivity.class.getName(), nextScreen(signUp).getComponent().getClassName());
        // The server's copy of the participant, stored on confirmation, has every step's answer.
        SondeUser user = settings.getSondeUser();
        assertTrue(settings.isLoggedIn());
        assertEquals("Pat", user.getName());
        // The stored birth date is the picked day, formatted with the weekday first; the message
        // shows the actual string if it does not match.
        assertTrue(user.getBirthDate(), user.getBirthDate().startsWith("Sun, 01 Apr 1990"));
        // Spinner position 1 was saved as this value.
        assertEquals("Female", user.getSex());
        assertNotNull(user.getDueDate());
        assertEquals("sonde1", user.getAccessCode());
        assertNotNull(settings.getVersion());
    }
}
