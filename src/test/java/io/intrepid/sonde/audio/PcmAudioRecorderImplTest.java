/*
 * Drives PcmAudioRecorderImpl end to end under Robolectric. A shadow audio source feeds four fixed
 * 16-bit samples, and the test checks the recorder's running and baseline amplitude. After
 * endRecording it reads back the finished file and compares its RIFF/WAVE header fields and sample
 * data with what was fed in. Recording runs off the test thread, so each step polls.
 */
package io.intrepid.sonde.audio;

import android.media.AudioFormat;
import android.media.MediaRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class PcmAudioRecorderImplTest {

    private static final short[] SAMPLES = {3, -4, 300, -300};

    @Test
    public void recordsTheSourceIntoAWaveFileAndReportsItsAmplitude() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean blocking) {
                // Every read returns the same four samples, so the recorded stream is SAMPLES
                // repeated. The buffer size passed below is their byte length, 4 × 2 = 8.
                System.arraycopy(SAMPLES, 0, audioData, offset, SAMPLES.length);
                return SAMPLES.length;
            }
        });
        File wav = new File(RuntimeEnvironment.getApplication().getFilesDir(), "take.wav");
        PcmAudioRecorderImpl recorder = new PcmAudioRecorderImpl();
        recorder.beginRecording(wav.getPath(), new PcmAudioRecorder.Options(MediaRecorder.AudioSource.MIC,
                44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, SAMPLES.length * 2),
                throwable -> fail(throwable.toString()));

        // sqrt((3² + 4² + 300² + 300²) / 4) = 212
        waitFor(() -> recorder.getAmplitude() == 212);
        assertEquals(212, recorder.getBaselineAmplitude());
        recorder.endRecording();
        // The wave file counts as done once it exists and the .pcm file beside it has been
        // removed.
        waitFor(() -> wav.exists() && !new File(wav.getPath() + ".pcm").exists());

        ByteBuffer file = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFFWAVEfmt data", new String(file.array(), 0, 4, "US-ASCII")
                + new String(file.array(), 8, 8, "US-ASCII") + new String(file.array(), 36, 4, "US-ASCII"));
        int dataLength = file.getInt(40);
        // With a 44-byte header, the data length must equal the rest of the file, and the RIFF
        // size at offset 4 is 36 plus that length.
        assertEquals(file.capacity() - 44, dataLength);
        assertEquals(36 + dataLength, file.getInt(4));
        assertEquals(1, file.getShort(20));
        assertEquals(1, file.getShort(22));
        assertEquals(44100, file.getInt(24));
        assertEquals(44100 * 2, file.getInt(28));
        assertEquals(16, file.getShort(34));
        // The data length is in bytes and each sample is two, so the loop visits every sample and
        // expects the four fed values in turn.
        for (int i = 0; i < dataLength / 2; i++) {
            assertEquals(SAMPLES[i % SAMPLES.length], file.getShort(44 + i * 2));
        }
        assertEquals(0, recorder.getAmplitude());
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        if (!condition.getAsBoolean()) {
            fail("timed out");
        }
    }
}
