package io.intrepid.sonde.base;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import io.intrepid.sonde.R;
import io.intrepid.sonde.screens.ExerciseTestSupport;
import io.intrepid.sonde.screens.countdowntimer.CountdownTimerActivity;
import io.intrepid.sonde.screens.micpermissions.RecordAudioPermissionActivity;
import io.intrepid.sonde.screens.sentencereading.SentenceReadingActivity;
import io.intrepid.sonde.screens.sentencereading.SentenceReadingRecordingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseRecordingExerciseActivityTest {

    @Test
    public void letsBeginAsksForTheMicrophoneUntilGrantedThenCountsDownToTheRecording() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ExerciseTestSupport.joinStudy(app);
        SentenceReadingActivity intro = Robolectric.buildActivity(SentenceReadingActivity.class,
                SentenceReadingActivity.newIntent(app)).setup().get();
        View letsBegin = intro.findViewById(R.id.nav_layout);

        letsBegin.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(RecordAudioPermissionActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        letsBegin.performClick();
        shadowOf(getMainLooper()).idle();
        Intent countdown = shadowOf(intro).getNextStartedActivity();
        assertEquals(CountdownTimerActivity.class.getName(), countdown.getComponent().getClassName());

        // The countdown fills the screen for 3.4 s, then opens the recording 0.5 s later.
        CountdownTimerActivity timer = Robolectric.buildActivity(CountdownTimerActivity.class, countdown).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        Thread.sleep(1000);
        shadowOf(getMainLooper()).idle();
        assertEquals(SentenceReadingRecordingActivity.class.getName(),
                shadowOf(timer).getNextStartedActivity().getComponent().getClassName());
    }
}
