/*
 * Records microphone audio as 16-bit samples into a temporary ".pcm" file on an io thread, then
 * wraps that data into a WAV file at the given name once the shared recording flag turns false.
 * beginRecording subscribes to record(), which sets the volatile state before the emitter runs.
 * The read loop publishes amplitude and baselineAmplitude for the getters to poll. endRecording
 * unsubscribes, which clears the flag through doOnUnsubscribe so the loop exits, then blocks on
 * the latch until the WAV is written and the temporary file is deleted.
 */
package io.intrepid.sonde.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;

import io.intrepid.sonde.utils.WaveUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;

import rx.AsyncEmitter;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * Implementation of the {@link PcmAudioRecorder} interface using {@link AudioRecord}
 */
public class PcmAudioRecorderImpl implements PcmAudioRecorder {

    private volatile boolean recording;

    private volatile int amplitude;

    private volatile int baselineAmplitude;

    private Subscription recordingSubscription;

    private CountDownLatch finished;

    /**
     * The AudioRecord's internal buffer comes from getMinBufferSize, not from
     * Options.bufferSizeBytes. A negative result signals unsupported parameters, so null is
     * returned and record() reports an error.
     */
    private static AudioRecord newAudioRecord(Options options) {
        int bufferSize = AudioRecord.getMinBufferSize(
                options.sampleRateHz,
                options.channelConfig,
                options.audioFormat
        );
        if(bufferSize < 0) {
            return null;
        }
        return new AudioRecord(
                options.audioSource,
                options.sampleRateHz,
                options.channelConfig,
                options.audioFormat,
                bufferSize);
    }

    @Override
    public void beginRecording(String filename, Options options, Callback callback) {
        // record() sets recording to true while the observable is assembled, before any io work
        // starts, so a second call made right after this one is ignored rather than starting a
        // parallel session.
        if(!recording) {
            recordingSubscription = record(filename, options)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnUnsubscribe(() -> recording = false)
                    .subscribe(Actions.empty(), callback::onError);
        }
    }

    @Override
    public void endRecording() {
        if(recording && !recordingSubscription.isUnsubscribed()) {
            recordingSubscription.unsubscribe();
            // The loop writes the WAV after its last read, so this waits for it: callers then use or
            // delete a whole file.
            try {
                finished.await();
            } catch(InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public int getBaselineAmplitude() {
        // Outside a session this reads 0, so stale values from an earlier recording are never
        // reported.
        return recording ? baselineAmplitude : 0;
    }

    /**
     * Retrieves a snapshot of the current amplitude of the audio recording.
     *
     * @return the amplitude
     */
    @Override
    public int getAmplitude() {
        return recording ? amplitude : 0;
    }

    private Observable<Void> record(String filename, Options options) {
        this.recording = true;
        this.baselineAmplitude = 0;
        this.amplitude = 0;
        // Each session gets a fresh latch, which endRecording awaits. The init-failure branch
        // counts it down itself, and the finally block covers every later exit, including the
        // read-error return.
        this.finished = new CountDownLatch(1);

        return Observable.fromEmitter(emitter -> {

            final AudioRecord audioRecord = newAudioRecord(options);

            if(audioRecord == null || audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                if(audioRecord != null) {
                    audioRecord.release();
                }
                emitter.onError(new Throwable("Error instantiating AudioRecord"));
                finished.countDown();
                return;
            }
            audioRecord.startRecording();
            String pcmFilename = filename + ".pcm";
            OutputStream pcmStream = null;
            try {
                pcmStream = new FileOutputStream(pcmFilename);
                int totalLength = 0;
                // Each 16-bit sample fills two bytes, so a 4096-byte option gives 2048 samples per
                // read and bytes has room for all of them.
                short[] shorts = new short[options.bufferSizeBytes / 2];
                byte[] bytes = new byte[options.bufferSizeBytes];
                int n = 0;
                while(recording) {
                    int read = audioRecord.read(shorts, 0, shorts.length);
                    if(read < 0) {
                        emitter.onError(new Throwable("Error reading audio data"));
                        return;
                    }
                    double sumOfSquares = 0;
                    for(int i = 0; i < read; i++) {
                        // Samples are written low byte first, which is the little-endian order WAV
                        // data uses. For example, 0x1234 becomes 0x34 then 0x12.
                        bytes[i * 2] = (byte) (shorts[i] & 0x00ff);
                        bytes[i * 2 + 1] = (byte) (shorts[i] >> 8);
                        sumOfSquares += shorts[i] * shorts[i];
                        shorts[i] = 0;
                    }

                    int bytesRead = read * 2;
                    totalLength += bytesRead;
                    pcmStream.write(bytes, 0, bytesRead);
                    // This is the RMS of the block. For samples 3 and -4, (9 + 16) / 2 = 12.5 and
                    // sqrt gives about 3.53, stored as 3. An empty read gives 0 instead of
                    // dividing by zero.
                    int amplitude = read > 0 ? (int) Math.sqrt(sumOfSquares / read) : 0;
                    // baseline is the running average over the first 10 reads
                    if(n < 10) {
                        // With a baseline of 100 after one read and a second amplitude of 200, n
                        // is 1 and the result is (1 * 100 + 200) / 2 = 150. Integer division
                        // truncates.
                        baselineAmplitude = (n * baselineAmplitude + amplitude) / (++n);
                    }
                    this.amplitude = amplitude;
                }
                // This point is reached only after unsubscribe clears recording. totalLength
                // supplies the data size that pcmToWave needs.
                OutputStream wavStream = new FileOutputStream(filename);
                InputStream pcmInputStream = new FileInputStream(pcmFilename);
                // Any channel config other than stereo is treated as mono, and any encoding other
                // than 16-bit is treated as 1 byte per sample.
                short channels = (short) (options.channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1);
                short sampleSizeBytes = (short) (options.audioFormat == AudioFormat.ENCODING_PCM_16BIT ? 2 : 1);
                WaveUtils.pcmToWave(wavStream, pcmInputStream, totalLength, channels, options.sampleRateHz,
                        sampleSizeBytes);
                emitter.onCompleted();
            } catch(IOException e) {
                emitter.onError(e);
            } finally {
                if(pcmStream != null) {
                    try {
                        pcmStream.close();
                    } catch(IOException ignored) {
                    }
                }
                try {
                    audioRecord.release();
                } catch(IllegalStateException ignored) {
                }
                // The temporary PCM file is removed whether the conversion succeeded or failed.
                new File(pcmFilename).delete();
                finished.countDown();
            }
        }, AsyncEmitter.BackpressureMode.NONE);
    }
}
