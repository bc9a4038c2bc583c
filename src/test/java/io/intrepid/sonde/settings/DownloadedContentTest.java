/*
 * Checks that UserSettings answers content questions from the version already stored when the test
 * body begins. These cover about texts, directions, prompts, questionnaire ids, result titles and
 * resources. It then steps through the active exercise set: starting the set, advancing its
 * progress, reading the current exercise type, and seeing the set end and stop being pending.
 */
package io.intrepid.sonde.settings;

import io.intrepid.sonde.TestSupport.StandInServer;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.models.ExerciseTypeEnum;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DownloadedContentTest {
    @Rule
    public final StandInServer standIn = new StandInServer("content@example.org");

    /**
     * The test body makes no calls that store content, so every answer comes from state already
     * present before it runs.
     */
    private final UserSettings settings = SharedPreferencesManager.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void storedLatestVersionAnswersWhatTheScreensAskFor() {
        assertEquals("Read a short story out loud.",
                settings.getExerciseTypeAboutText(ExerciseTypeEnum.PASSAGE_READING));
        assertEquals("Say the color of the ink out loud, not the word you read.",
                settings.getExerciseDirectionsText(Exercise.FOCUS_HIGH_LOAD));
        assertEquals("Keep talking until the timer ends.",
                settings.getExerciseDirectionsText(Exercise.TIMED_RECORDING));
        // Free-speech prompts come from the stored version; it holds three of them.
        assertEquals(3, settings.getPrompts(ExerciseTypeEnum.FREE_SPEECH).size());
        assertEquals(Arrays.asList("phq9", "sleep"), settings.getCheckInQuestionnaireIds());
        // The remote questionnaire ids are a subset of the check-in ids: only the second one.
        assertEquals(Arrays.asList("sleep"), settings.getCheckInRemoteQuestionnaireIds());
        // Results are looked up by index, here index 2.
        assertEquals("Moderate score", settings.getResult(2).getTitle());
        assertEquals("Community", settings.getResources().get(1).getTitle());
        assertEquals("Meet other participants", settings.getResources().get(1).getHeadline());

        // An active set that has not yet been completed is pending before it starts.
        assertTrue(settings.isActiveExerciseSetPendingCompletion());
        settings.setExerciseSetStarted(true);
        // At progress 0 the current type is the first entry.
        assertEquals("baseline", settings.getCurrentExerciseTypeInSet());
        settings.incrementExerciseSetProgress();
        settings.incrementExerciseSetProgress();
        // After two increments, progress 2 gives the third entry.
        assertEquals("timedrecording", settings.getCurrentExerciseTypeInSet());
        settings.incrementExerciseSetProgress();
        settings.incrementExerciseSetProgress();
        // At progress 4 there is no current type, and the set is no longer marked as started.
        assertNull(settings.getCurrentExerciseTypeInSet());
        assertFalse(settings.isExerciseSetStarted());
        // A set completed less than ten minutes ago is not pending again.
        assertFalse(settings.isActiveExerciseSetPendingCompletion());
    }
}
