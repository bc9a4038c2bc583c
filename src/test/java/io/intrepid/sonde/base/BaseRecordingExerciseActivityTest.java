package io.intrepid.sonde.base;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import io.intrepid.sonde.R;
import io.intrepid.sonde.TestSupport.StandInServer;
import io.intrepid.sonde.TestSupport.TestClock;
import io.intrepid.sonde.screens.countdowntimer.CountdownTimerActivity;
import io.intrepid.sonde.screens.micpermissions.RecordAudioPermissionActivity;
import io.intrepid.sonde.screens.sentencereading.SentenceReadingActivity;
import io.intrepid.sonde.screens.sentencereading.SentenceReadingRecordingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static android.os.Looper.getMainLooper;
import static io.intrepid.sonde.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseRecordingExerciseActivityTest {
    @Rule
    public final StandInServer standIn = new StandInServer("exercises@example.org");
    @Rule
    public final TestClock time = new TestClock();

    @Test
    public void letsBeginAsksForTheMicrophoneUntilGrantedThenCountsDownToTheRecording() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SentenceReadingActivity intro = Robolectric.buildActivity(SentenceReadingActivity.class,
                SentenceReadingActivity.newIntent(app)).setup().get();

        // Without RECORD_AUDIO granted, this first tap opens the permission screen instead of the
        // countdown.
        tap(intro, R.id.nav_layout); // Let's begin
        assertEquals(RecordAudioPermissionActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tap(intro, R.id.nav_layout);
        Intent countdown = shadowOf(intro).getNextStartedActivity();
        assertEquals(CountdownTimerActivity.class.getName(), countdown.getComponent().getClassName());

        // The countdown fills the screen for 3.4 s, then opens the recording 0.5 s later. That delay
        // is subscribed on the io scheduler, run here at once so that the test clock holds it.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        CountdownTimerActivity timer = Robolectric.buildActivity(CountdownTimerActivity.class, countdown).setup().get();
        // Four seconds of main-looper time covers the 3.4 s countdown. The 0.5 s delay waits on
        // the test clock, which only moves on the next line.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        time.advanceTimeBy(500, TimeUnit.MILLISECONDS);
        // Idles the main looper so that any main-thread work the fired delay leads to runs before
        // the check.
        shadowOf(getMainLooper()).idle();
        assertEquals(SentenceReadingRecordingActivity.class.getName(),
                shadowOf(timer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCloseButtonLeavesNoFileOfTheTake() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SentenceReadingRecordingActivity> recording = Robolectric.buildActivity(
                SentenceReadingRecordingActivity.class, SentenceReadingRecordingActivity.newIntent(app)).setup();
        // A short real-time wait gives background work started by the recording screen time to run
        // before the screen is closed.
        Thread.sleep(200);

        shadowOf(recording.get()).clickMenuItem(android.R.id.home);
        // Pausing and stopping runs the screen's lifecycle teardown, and the second wait lets any
        // background cleanup finish before the directory is counted.
        recording.pause().stop();
        Thread.sleep(200);
        assertEquals(0, app.getFilesDir().list().length);
    }
}
