/*
 * Checks that the sentence-reading screen shows its prompt, records microphone audio and, on
 * Finish, passes a WAV file and its metadata to TestResultsEncryptionService. ShadowAudioRecord is
 * given a source that returns a tone, and the screen runs through Robolectric. The test then reads
 * the service intent that Finish started. It checks the metadata fields, reads the start time as
 * UTC while the device zone is set east of UTC, and checks the WAV header. It ends by checking
 * that the exercise is marked completed and the screen is finishing.
 */
package io.intrepid.sonde.screens.sentencereading;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.intrepid.sonde.R;
import io.intrepid.sonde.TestSupport.StandInServer;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.services.TestResultsEncryptionService;
import io.intrepid.sonde.settings.SharedPreferencesManager;
import io.intrepid.sonde.settings.UserSettings;
import io.intrepid.sonde.utils.DateUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import static io.intrepid.sonde.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SentenceReadingRecordingActivityTest {
    /**
     * The sentence the screen must display and the metadata must repeat; both assertions compare
     * against it.
     */
    private static final String SENTENCE = "The little boat sailed across the calm blue lake.";

    @Rule
    public final StandInServer standIn = new StandInServer("exercises@example.org");

    /**
     * Captured when JUnit builds the test instance, which is before the test body changes the
     * default zone.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();

    @After
    public void restoreTheDeviceZone() {
        // TimeZone.setDefault changes the whole JVM, so without this reset later tests in the same
        // run would use the changed zone.
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void recordsTheSentenceAndHandsTheWavAndMetadataToEncryption() throws Exception {
        // A device east of UTC: the times in the metadata are still UTC, as their Z says.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // A microphone that hears a tone, delivering each buffer after a short wait.
        ShadowAudioRecord.setSourceProvider(audioRecord -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audio, int offset, int size, boolean isBlocking) {
                for (int i = 0; i < size; i++) {
                    audio[offset + i] = (short) (8000 * Math.sin(i / 8.0));
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // Ending the recording interrupts the reading thread; a microphone read would
                    // still return its samples.
                }
                // Returning size reports a full buffer, so every read hands the recorder the whole
                // requested amount.
                return size;
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        UserSettings settings = SharedPreferencesManager.getInstance(app);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the prompt text is read.
        SentenceReadingRecordingActivity screen = Robolectric.buildActivity(SentenceReadingRecordingActivity.class,
                SentenceReadingRecordingActivity.newIntent(app)).setup().get();
        assertEquals(SENTENCE, ((TextView) screen.findViewById(R.id.prompt_text)).getText().toString());

        // Gives the reading thread time to collect audio before Finish; each read sleeps at least
        // 10 ms, so about 30 buffers at most arrive in 300 ms.
        Thread.sleep(300);
        tap(screen, R.id.nav_layout);

        // Robolectric records started services instead of running them, so the intent that Finish
        // sent can be inspected directly.
        Intent encryption = shadowOf(app).getNextStartedService();
        assertEquals(TestResultsEncryptionService.class.getName(), encryption.getComponent().getClassName());
        // Gson serializes the Parcelable extra into a JSON tree, so the fields are read by their
        // serialized names.
        JsonObject metadata = new Gson().toJsonTree(
                encryption.getParcelableExtra(TestResultsEncryptionService.EXTRA_METADATA)).getAsJsonObject();
        assertEquals("SENTENCE_READING", metadata.get("activity").getAsString());
        assertEquals(SENTENCE, metadata.get("sentence").getAsString());
        assertEquals("Read the sentence on the screen out loud at your normal pace.",
                metadata.get("directions").getAsString());
        assertEquals(44_100, metadata.get("sampleRate").getAsInt());
        // The 'Z' is a quoted literal, so this format treats the text as UTC only because of the
        // setTimeZone call on the next line.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long start = utc.parse(metadata.get("startTime").getAsString()).getTime();
        // The start time must fall within a minute of now; a time written in device-local hours
        // would be off by the zone offset.
        assertTrue(Math.abs(System.currentTimeMillis() - start) < 60_000);
        // The app's own parser must give the same instant, even though the default zone is not
        // UTC.
        assertEquals(start, DateUtils.getDateStringInMillis(metadata.get("startTime").getAsString()));

        File wav = new File(encryption.getStringExtra(TestResultsEncryptionService.EXTRA_RAW_FILENAME));
        // WAV header fields are little-endian, so the buffer must be switched from ByteBuffer's
        // big-endian default.
        ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(bytes.array(), 0, 4, StandardCharsets.US_ASCII));
        // In the standard 44-byte WAV header the data chunk size sits at offset 40; a positive
        // value means samples were written.
        assertTrue(bytes.getInt(40) > 0);

        // Finish both records the exercise as completed and closes the screen.
        assertTrue(settings.isExerciseCompleted(Exercise.SENTENCE_READING));
        assertTrue(screen.isFinishing());
    }
}
