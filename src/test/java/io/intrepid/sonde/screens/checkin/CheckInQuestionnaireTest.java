package io.intrepid.sonde.screens.checkin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import io.intrepid.sonde.R;
import io.intrepid.sonde.TestSupport.StandInServer;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.screens.crisis.CrisisActivity;
import io.intrepid.sonde.screens.exerciseset.WelcomeActivity;
import io.intrepid.sonde.screens.home.HomeActivity;
import io.intrepid.sonde.services.TestResultsEncryptionService;
import io.intrepid.sonde.settings.SharedPreferencesManager;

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
import static io.intrepid.sonde.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckInQuestionnaireTest {
    @Rule
    public final StandInServer standIn = new StandInServer("home@example.org");

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<CheckInQuestionnaireActivity> controller;
    private CheckInQuestionnaireActivity screen;

    @Test
    public void answersGoToEncryptionAndTheMoodScoreOpensItsResult() throws Exception {
        controller = Robolectric.buildActivity(CheckInQuestionnaireActivity.class,
                CheckInQuestionnaireActivity.newIntent(app)).setup();
        screen = controller.get();
        // The study's check-in fetches the PHQ-9 (nine questions) and a sleep questionnaire.
        waitUntil(() -> screen.findViewById(R.id.question_text_view) != null);

        // PHQ-9: eight answers scoring 2, then "Several days" (1) on the ninth, which opens the
        // crisis screen. 17 in all is the moderate range.
        for (int question = 0; question < 8; question++) {
            choose(2);
        }
        // Turning the phone keeps the answers and the score so far.
        screen = controller.recreate().get();
        shadowOf(getMainLooper()).idle();
        choose(1);
        // The crisis screen is started for a result, so it shows up among activities started for
        // result, not among plain starts.
        Intent crisis = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CrisisActivity.class.getName(), crisis.getComponent().getClassName());
        // Left with Back: the questionnaire moves on with the answer it has.
        controller.pause().stop();
        // Delivers a cancelled result, as Back would, between stop and restart, so the
        // questionnaire receives it as it comes back to the front.
        shadowOf(screen).receiveResult(crisis, Activity.RESULT_CANCELED, null);
        controller.restart().resume();
        shadowOf(getMainLooper()).idle();

        // Two time entries, one choice and one text field answer the sleep questionnaire, so the
        // free text lands at index 3, as checked below.
        type(R.id.time_entry, "10:30");
        type(R.id.time_entry, "6:45");
        choose(0);
        type(R.id.text_field_entry, "Fine");

        // Finishing the last answer hands the responses to TestResultsEncryptionService; its
        // metadata extra is turned into JSON to read the questionnaireData array.
        Intent encryption = shadowOf(app).getNextStartedService();
        assertEquals(TestResultsEncryptionService.class.getName(), encryption.getComponent().getClassName());
        JsonArray questionnaires = new Gson().toJsonTree(encryption.getParcelableExtra(
                TestResultsEncryptionService.EXTRA_METADATA)).getAsJsonObject().getAsJsonArray("questionnaireData");
        assertEquals(2, questionnaires.size());
        assertEquals(9, questionnaires.get(0).getAsJsonObject().getAsJsonArray("questionResponses").size());
        assertEquals("Fine", questionnaires.get(1).getAsJsonObject().getAsJsonArray("questionResponses")
                .get(3).getAsJsonObject().get("response").getAsString());
        assertTrue(SharedPreferencesManager.getInstance(app).isExerciseCompleted(Exercise.CHECK_IN));

        Intent result = shadowOf(screen).getNextStartedActivity();
        // Result index 2 goes with the PHQ-9 total from the answers above: 8 × 2 + 1 = 17.
        assertEquals(2, result.getIntExtra(QuestionnaireResultActivity.ARG_RESULT_INDEX, -1));
        QuestionnaireResultActivity resultScreen =
                Robolectric.buildActivity(QuestionnaireResultActivity.class, result).setup().get();
        assertEquals("Your answers show some signs of low mood.",
                ((TextView) resultScreen.findViewById(R.id.excerpt_text_view)).getText().toString());
    }

    @Test
    public void backOnTheUnavailableAlertLeavesTheCheckInAsOkDoes() {
        // With no version there are no questionnaires to fetch.
        SharedPreferencesManager.getInstance(app).setVersion(null);
        // open idles the main looper, so the alert is already showing when it is fetched as the
        // latest dialog.
        screen = open(CheckInQuestionnaireActivity.class, CheckInQuestionnaireActivity.newIntent(app));
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void afterBackFromTheSetsWelcomeACheckInFromHomeEndsOnItsResult() throws Exception {
        // Backing out of the set's welcome screen first is the state this test covers before the
        // check-in is started from home.
        open(WelcomeActivity.class, WelcomeActivity.newIntent(app)).onBackPressed();
        HomeActivity home = open(HomeActivity.class, HomeActivity.newIntent(app, 1));
        ((RecyclerView) home.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(2).itemView.performClick();
        // Item 2 of the home list opened the check-in intro; its nav button is tapped twice before
        // the questionnaire screen is started.
        CheckInActivity checkIn = open(CheckInActivity.class, nextScreen(home));
        tap(checkIn, R.id.nav_layout);
        tap(checkIn, R.id.nav_layout);
        screen = open(CheckInQuestionnaireActivity.class, nextScreen(checkIn));
        waitUntil(() -> screen.findViewById(R.id.question_text_view) != null);
        // Nine lowest answers add nothing to the score, so no crisis screen interrupts this run.
        for (int question = 0; question < 9; question++) {
            choose(0);
        }
        type(R.id.time_entry, "10:30");
        type(R.id.time_entry, "6:45");
        choose(0);
        type(R.id.text_field_entry, "Fine");

        assertEquals(QuestionnaireResultActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
    }

    private void choose(int answer) {
        ((ViewGroup) screen.findViewById(R.id.selection_panel_group_layout)).getChildAt(answer).performClick();
        next();
    }

    private void type(int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
        next();
    }

    /**
     * Shared by choose and type, so every answer, whether picked or typed, is confirmed with one
     * nav click.
     */
    private void next() {
        screen.findViewById(R.id.nav_layout).performClick();
        // Lets the debounced click listener take clicks again.
        shadowOf(getMainLooper()).idle();
    }
}
