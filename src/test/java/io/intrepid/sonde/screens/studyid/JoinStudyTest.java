/*
 * Takes a confirmed, logged-in participant with no study through study id, id entry and consent to
 * home. It checks that consent receives the typed id as an extra and that a consent panel opens
 * its full text and returns on Back. It then checks that joining stores the access code and brings
 * a study version that was absent before.
 */
package io.intrepid.sonde.screens.studyid;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import io.intrepid.sonde.R;
import io.intrepid.sonde.TestSupport.StandInServer;
import io.intrepid.sonde.screens.consent.ConsentActivity;
import io.intrepid.sonde.screens.home.HomeActivity;
import io.intrepid.sonde.settings.SharedPreferencesManager;
import io.intrepid.sonde.settings.UserSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static io.intrepid.sonde.TestSupport.confirm;
import static io.intrepid.sonde.TestSupport.nextScreen;
import static io.intrepid.sonde.TestSupport.open;
import static io.intrepid.sonde.TestSupport.signUp;
import static io.intrepid.sonde.TestSupport.tap;
import static io.intrepid.sonde.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JoinStudyTest {

    @Rule
    public final StandInServer standIn = new StandInServer();

    @Test
    public void loggedInParticipantJoinsAStudyByItsIdAndOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserSettings settings = SharedPreferencesManager.getInstance(app);
        // The helpers create and confirm an account on the rule's server, and the resulting user
        // is stored as the logged-in participant.
        settings.setSondeUser(confirm(standIn.server, signUp("sam@example.org", "password1", null), "sam@example.org"));
        // Before joining, no study version is stored.
        assertNull(settings.getVersion());

        StudyIdActivity studyId = open(StudyIdActivity.class, StudyIdActivity.newIntent(app));
        // A logged-in participant does not see the log-in option.
        assertEquals(View.GONE, studyId.findViewById(R.id.log_in_layout).getVisibility());
        tap(studyId, R.id.yes_button);
        StudyIdEntryActivity entry = open(StudyIdEntryActivity.class, nextScreen(studyId));
        type(entry, R.id.study_id_input, "sonde1");
        tap(entry, R.id.panel_layout);

        Intent consentIntent = nextScreen(entry);
        // The entry screen passes the typed id to consent under the "study_id" key.
        assertEquals("sonde1", consentIntent.getStringExtra("study_id"));
        ConsentActivity consent = open(ConsentActivity.class, consentIntent);
        // A panel opens its full text, and Back returns to the consent form.
        tap(consent, R.id.research_data_layout);
        // The panel's title replaces the action bar title while its text is expanded.
        assertEquals("About the study", consent.getSupportActionBar().getTitle());
        assertEquals("You will record short voice exercises and answer a few questions about how you feel. "
                        + "Each session takes about ten minutes, a few times a week.",
                ((TextView) consent.findViewById(R.id.expanded_text_container)).getText().toString());
        consent.onBackPressed();
        // Runs the work that Back posted, so the form is back before its checkbox is tapped.
        shadowOf(getMainLooper()).idle();
        tap(consent, R.id.consent_checkbox);
        tap(consent, R.id.button_nav_layout);

        assertEquals(HomeActivity.class.getName(), nextScreen(consent).getComponent().getClassName());
        // Consent saves the joined study's id as the user's access code.
        assertEquals("sonde1", settings.getSondeUser().getAccessCode());
        // The server hands out the study's version only to a member of the study.
        assertNotNull(settings.getVersion());
    }
}
