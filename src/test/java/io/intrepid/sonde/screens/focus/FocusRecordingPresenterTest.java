/*
 * Drives FocusRecordingPresenter through all four focus runs against a faked view and recorder,
 * with time advanced by a test clock. Each run builds new Calls fakes that answer the view's
 * queries for prompts, colors and recorder options, binds the view, lets 12 s pass, then finishes.
 * It then reads the results passed to encryptResults and checks the run number and the words and
 * inks shown. The navigation call each run makes is collected and compared at the end, along with
 * the focus progress and completion flags in the shared settings.
 */
package io.intrepid.sonde.screens.focus;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaRecorder;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.intrepid.sonde.R;
import io.intrepid.sonde.TestSupport;
import io.intrepid.sonde.TestSupport.Calls;
import io.intrepid.sonde.TestSupport.StandInServer;
import io.intrepid.sonde.TestSupport.TestClock;
import io.intrepid.sonde.audio.PcmAudioRecorder;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.models.FocusResultsMetadata;
import io.intrepid.sonde.settings.SharedPreferencesManager;
import io.intrepid.sonde.settings.UserSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FocusRecordingPresenterTest {
    @Rule
    public final StandInServer standIn = new StandInServer("exercises@example.org");
    /**
     * Test clock rule; advanceTimeBy below moves the presenter's timed events forward without real
     * waiting.
     */
    @Rule
    public final TestClock time = new TestClock();

    /**
     * The study's focus content: 4 runs of 8 words, one every 1.5 s.
     */
    @Test
    public void runsLowLoadThenHighLoadAndCompletesBothLoads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserSettings settings = SharedPreferencesManager.getInstance(context);
        // The words and inks are parallel resource arrays: a color name's index in the words gives
        // its ink, which is how the last showEvent is checked below.
        List<String> words = Arrays.asList(context.getResources().getStringArray(R.array.focus_prompts));
        int[] inks = context.getResources().getIntArray(R.array.focus_colors);
        List<String> exits = new ArrayList<>();

        // Runs 0 and 1 use the low-load exercise and runs 2 and 3 the high-load one.
        for (int run = 0; run < 4; run++) {
            Calls calls = new Calls().answer("getPrompts", words.toArray(new String[0]))
                    .answer("getColors", inks)
                    .answer("getAudioRecorderOptions", new PcmAudioRecorder.Options(MediaRecorder.AudioSource.MIC,
                            44_100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 4096));
            FocusRecordingContract.View view = calls.fake(FocusRecordingContract.View.class);
            FocusRecordingPresenter presenter = new FocusRecordingPresenter(view,
                    TestSupport.immediateConfiguration(context),
                    run < 2 ? Exercise.FOCUS_LOW_LOAD : Exercise.FOCUS_HIGH_LOAD,
                    new FocusResultsMetadata(), new Calls().fake(PcmAudioRecorder.class));
            presenter.bindView(view);
            // 8 words at 1.5 s each is 12 s, so the whole run has played by now.
            time.advanceTimeBy(12, TimeUnit.SECONDS);

            // The subtitle is the 1-based run number out of 4, e.g. run index 2 shows {3, 4}.
            assertArrayEquals(new Object[]{run + 1, 4}, calls.last("setProgressSubtitle"));
            assertEquals(8, calls.count("showEvent"));
            assertEquals(1, calls.count("clearEvent"));
            presenter.onFinishClicked();

            // Gson turns the first argument of the last encryptResults call into a JSON tree, so
            // the test reads fields by name rather than through getters.
            JsonObject metadata = new Gson().toJsonTree(calls.last("encryptResults")[0]).getAsJsonObject();
            assertEquals(run + 1, metadata.get("run").getAsInt());
            JsonArray shown = metadata.getAsJsonArray("promptText");
            JsonArray inkNames = metadata.getAsJsonArray("promptColors");
            for (int i = 0; i < 8; i++) {
                // Low load draws each word in its own color, high load in another one.
                assertEquals(run < 2, shown.get(i).equals(inkNames.get(i)));
                if (i > 0) {
                    // No word is shown twice in a row.
                    assertNotEquals(shown.get(i - 1), shown.get(i));
                }
            }
            Object[] lastEvent = calls.last("showEvent");
            assertEquals(shown.get(7).getAsString(), lastEvent[0]);
            // The ink passed to showEvent is the int from the colors array at the position of the
            // ink's name in the words.
            assertEquals(inks[words.indexOf(inkNames.get(7).getAsString())], lastEvent[1]);

            // Saves the navigation call that nameBeforeLast(1) picks out of this run's log; the
            // four names are compared after the loop.
            exits.add(calls.nameBeforeLast(1));
            // Progress in the shared settings grows by one with each finished run.
            assertEquals(run + 1, settings.getFocusExerciseProgress());
        }

        // Runs 1 and 3 lead to the next run of the same load, run 2 to the high-load directions,
        // and run 4 leaves the exercise.
        assertEquals(Arrays.asList("navigateToLowLoadFocusExercise", "navigateToHighLoadFocusExerciseDirections",
                "navigateToHighLoadFocusExercise", "leaveExercise"), exits);
        assertTrue(settings.isExerciseCompleted(Exercise.FOCUS_LOW_LOAD));
        assertTrue(settings.isExerciseCompleted(Exercise.FOCUS_HIGH_LOAD));
    }
}
