/*
 * Tests the settings flows against the server provided by the StandInServer rule: leaving a study,
 * logging out, joining another study, changing the email and changing the password. Presenter
 * tests build a presenter over view.fake(...) and read back what the view received through
 * view.last and view.count. Activity tests drive real screens through Robolectric and follow the
 * intents they start. Each test checks both the state stored on the phone through UserSettings and
 * the server's answers through SondeApi.
 */
package io.intrepid.sonde.screens.settings;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import io.intrepid.sonde.R;
import io.intrepid.sonde.TestSupport;
import io.intrepid.sonde.TestSupport.Calls;
import io.intrepid.sonde.TestSupport.StandInServer;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.models.LoginCredentials;
import io.intrepid.sonde.rest.SondeApi;
import io.intrepid.sonde.rest.SondeRetrofitClient;
import io.intrepid.sonde.screens.consent.ConsentActivity;
import io.intrepid.sonde.screens.home.HomeActivity;
import io.intrepid.sonde.screens.splash.SplashActivity;
import io.intrepid.sonde.screens.studyid.StudyIdEntryActivity;
import io.intrepid.sonde.services.LogOutService;
import io.intrepid.sonde.settings.SharedPreferencesManager;
import io.intrepid.sonde.settings.UserSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static io.intrepid.sonde.TestSupport.nextScreen;
import static io.intrepid.sonde.TestSupport.open;
import static io.intrepid.sonde.TestSupport.tap;
import static io.intrepid.sonde.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final String EMAIL = "home@example.org";

    @Rule
    public final StandInServer standIn = new StandInServer(EMAIL);

    /**
     * JUnit creates a new instance for each test, so these helpers are built again for every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final UserSettings settings = SharedPreferencesManager.getInstance(app);
    private final SondeApi api = SondeRetrofitClient.getApi(app);
    private final PresenterConfiguration configuration = TestSupport.immediateConfiguration(app);
    private final Calls view = new Calls();

    @Test
    public void leavingTheStudyEndsItOnTheServerAndOnThePhoneButKeepsTheLogin() {
        SettingsPresenter presenter = new SettingsPresenter(view.fake(SettingsContract.View.class), configuration);
        // Marks one exercise done so the test can see that leaving the study clears exercise
        // progress.
        settings.setExerciseCompleted(Exercise.MEMORY, true);

        // Clicking the leave button makes the presenter show an alert, and its title is read back
        // on the next line.
        presenter.onSettingsOptionsClick(R.id.settings_leave_study_button);
        // The fragment hands back the title of the confirmed alert.
        presenter.setPositiveButtonAction((int) view.last("showAlert")[0]);

        // After confirmation the presenter asks exactly once for the study id screen.
        assertEquals(1, view.count("showStudyIdScreen"));
        // Leaving clears the stored version but keeps the login.
        assertNull(settings.getVersion());
        assertTrue(settings.isLoggedIn());
        // The access code becomes an empty string, not null.
        assertEquals("", settings.getSondeUser().getAccessCode());
        assertFalse(settings.isExerciseCompleted(Exercise.MEMORY));
        // The server no longer returns a version for this account, so the study membership has
        // ended on the server as well.
        assertNull(api.getVersion().toBlocking().single().getPayload());
    }

    @Test
    public void confirmingLogOutStartsTheLogOutAndReturnsToTheEntryScreen() {
        // setup() takes home to resumed, so the settings buttons can receive taps.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.newIntent(app, 0)).setup().get();
        tap(home, R.id.settings_log_out_button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the dialog button before the test checks the started service and
        // activity.
        shadowOf(getMainLooper()).idle();

        assertEquals(LogOutService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Intent splash = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The splash screen is reopened with its skip flag set to true.
        assertTrue(splash.getBooleanExtra(SplashActivity.EXTRA_SKIP_SPLASH, false));
    }

    @Test
    public void joiningAStudyWithAnotherVersionShowsItsResourcesOnHome() throws Exception {
        // The controller is kept so that the same home instance can later be given the intent from
        // consent.
        ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class, HomeActivity.newIntent(app, 0)).setup();
        HomeActivity home = controller.get();
        tap(home, R.id.settings_enter_new_token);
        StudyIdEntryActivity entry = open(StudyIdEntryActivity.class, nextScreen(home));
        // Joins the study whose id is "default", whose resources differ from the ones home showed
        // at first.
        type(entry, R.id.study_id_input, "default");
        tap(entry, R.id.panel_layout);
        ConsentActivity consent = open(ConsentActivity.class, nextScreen(entry));
        tap(consent, R.id.consent_checkbox);
        tap(consent, R.id.button_nav_layout);

        // Continue hands its intent to the existing home.
        controller.pause();
        // The activity is paused first because newIntent delivers onNewIntent to this existing
        // home instance; resume then brings it back to the front.
        controller.newIntent(nextScreen(consent)).resume();
        // Lets home finish the updates it posted before its views are read.
        shadowOf(getMainLooper()).idle();
        ViewGroup community = home.findViewById(R.id.resources_community_linear_layout);
        // The community section holds one entry, and that entry's first child is the title text.
        assertEquals(1, community.getChildCount());
        assertEquals("Join the open forum",
                ((TextView) ((ViewGroup) community.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aNewEmailIsStoredAndWaitsForItsCode() {
        EditEmailPresenter presenter = new EditEmailPresenter(view.fake(EditEmailContract.View.class), configuration);

        presenter.editEmailChanged("new@example.org");
        presenter.updateEmail();

        // The confirmation screen receives the stored user's id as its first argument.
        assertEquals(settings.getSondeUser().getId(), view.last("navigateToEmailConfirmation")[0]);
        assertEquals("new@example.org", settings.getSondeUser().getEmail());
        // The server has issued a confirmation code for the new address.
        assertNotNull(standIn.server.lastCode("new@example.org"));
    }

    @Test
    public void aNewPasswordNeedsTheCurrentOne() {
        EditPasswordPresenter presenter = new EditPasswordPresenter(view.fake(EditPasswordContract.View.class), configuration);
        presenter.setCurrentPassword("not-my-password");
        presenter.setNewPassword("brand-new-secret");
        presenter.setReenterPassword("brand-new-secret");

        // A wrong current password stops the update and shows the mismatch message.
        presenter.updatePassword();
        assertEquals(R.string.update_password_mismatch, view.last("displayError")[0]);

        // The test expects TestSupport.PASSWORD to be the account's current password, so this
        // attempt must succeed.
        presenter.setCurrentPassword(TestSupport.PASSWORD);
        presenter.updatePassword();
        // Success closes the view once, and signing in with the new password on the next line
        // shows the server changed it.
        assertEquals(1, view.count("onClose"));
        assertNotNull(api.signIn(new LoginCredentials(EMAIL, "brand-new-secret"))
                .toBlocking().single().getPayload());
    }
}
