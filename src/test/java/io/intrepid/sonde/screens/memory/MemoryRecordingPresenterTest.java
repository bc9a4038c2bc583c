/*
 * Drives MemoryRecordingPresenter through both memory runs and checks
 * MemoryEventSequencePresenter's timed display order. In each run, the presenter shows a digit
 * sequence, starts recording only once the sequence completes, asks for the sentence, and then
 * asks for the numbers. Results are encrypted only after the second finish. The second test runs
 * one sequence under the test clock and checks the exact order of view calls and the millisecond
 * at which the sequence completes.
 */
package io.intrepid.sonde.screens.memory;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaRecorder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.intrepid.sonde.R;
import io.intrepid.sonde.TestSupport;
import io.intrepid.sonde.TestSupport.Calls;
import io.intrepid.sonde.TestSupport.StandInServer;
import io.intrepid.sonde.TestSupport.TestClock;
import io.intrepid.sonde.audio.PcmAudioRecorder;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.models.MemoryResultsMetadata;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MemoryRecordingPresenterTest {
    @Rule
    public final StandInServer standIn = new StandInServer();
    @Rule
    public final TestClock time = new TestClock();

    /**
     * The study's memory content: 2 runs, 3 digits at low load and 5 at high load.
     */
    @Test
    public void runsLowThenHighLoadRecordingTheSentenceThenTheNumbers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserSettings settings = TestSupport.joinStudy(context, standIn.server, "exercises@example.org");
        List<String> exits = new ArrayList<>();

        for (int run = 0; run < 2; run++) {
            Calls calls = new Calls().answer("getAudioRecorderOptions", new PcmAudioRecorder.Options(
                    MediaRecorder.AudioSource.MIC, 44_100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 4096));
            // A separate Calls keeps the recorder's calls apart from the view's, so beginRecording
            // counts only recorder activity.
            Calls recorder = new Calls();
            MemoryRecordingContract.View view = calls.fake(MemoryRecordingContract.View.class);
            MemoryRecordingPresenter presenter = new MemoryRecordingPresenter(view,
                    TestSupport.immediateConfiguration(context), Exercise.MEMORY,
                    new MemoryResultsMetadata(), recorder.fake(PcmAudioRecorder.class));
            presenter.bindView(view);

            // The first argument of showEventSequence is the digit array the user must repeat; its
            // length gives the run's load.
            int[] digits = (int[]) calls.last("showEventSequence")[0];
            assertEquals(run == 0 ? 3 : 5, digits.length);
            // Nothing is recorded while the digits are still being shown.
            assertEquals(0, recorder.count("beginRecording"));

            presenter.eventSequenceComplete();
            assertEquals(1, recorder.count("beginRecording"));
            assertEquals(R.string.memory_repeat_sentence_prompt, calls.last("setPromptText")[0]);
            assertEquals(R.string.next, calls.last("setNavLayoutText")[0]);

            // The first finish only moves to the number prompt; no results are produced yet.
            presenter.onFinishClicked();
            assertEquals(R.string.memory_repeat_number_seq_prompt, calls.last("setPromptText")[0]);
            // The first run's button offers the next round and the second run's says finished.
            assertEquals(run == 0 ? R.string.next_round : R.string.finished, calls.last("setNavLayoutText")[0]);
            assertEquals(0, calls.count("encryptResults"));

            presenter.onFinishClicked();
            JsonObject metadata = new Gson().toJsonTree(calls.last("encryptResults")[0]).getAsJsonObject();
            // The digits stored in the results match those shown, compared as Gson JSON trees.
            assertEquals(new Gson().toJsonTree(digits), metadata.get("digits"));
            assertTrue(metadata.has("sentence") && metadata.has("repeatSentenceEndTime"));
            exits.add(calls.nameBeforeLast(1));
        }

        assertEquals(Arrays.asList("navigateToNextRound", "leaveExercise"), exits);
        // Both runs count toward progress, and the exercise is marked complete after the second.
        assertEquals(2, settings.getMemoryExerciseProgress());
        assertTrue(settings.isExerciseCompleted(Exercise.MEMORY));
    }

    @Test
    public void sequenceShowsEachDigitThenTheSentenceThenCompletes() {
        Calls calls = new Calls();
        Context context = RuntimeEnvironment.getApplication();
        MemoryEventSequencePresenter presenter = new MemoryEventSequencePresenter(
                calls.fake(MemoryEventSequenceContract.View.class), TestSupport.immediateConfiguration(context));
        // Two digits, then a sentence, with the numeric timing arguments that the comment below
        // turns into durations.
        presenter.setSequenceData(new int[]{4, 2}, 500, "A sentence", 1000, 1500);

        // 2 x (500 ms wait + 1 s shown), 1 s pause, the sentence for 2 s, then a 1.5 s pause.
        time.advanceTimeBy(7499, TimeUnit.MILLISECONDS);
        // The fake logs each call as its name with the arguments in brackets; empty brackets are
        // the clears that follow each digit and the sentence.
        assertEquals(Arrays.asList("setDigitText[4]", "setDigitText[]", "setDigitText[2]", "setDigitText[]",
                "setSentenceText[A sentence]", "setSentenceText[]"), calls.log);
        // 3000 ms of digits, a 1000 ms pause, 2000 ms of sentence and a 1500 ms pause make 7500
        // ms, so the last millisecond triggers completion.
        time.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        // Completion is the seventh logged call, at index 6.
        assertEquals("sequenceComplete[]", calls.log.get(6));
    }
}
