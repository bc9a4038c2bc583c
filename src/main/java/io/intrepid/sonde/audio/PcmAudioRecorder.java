package io.intrepid.sonde.audio;

/**
 * An interface for recording PCM audio from the device microphone.
 */
public interface PcmAudioRecorder {

    /**
     * An object which takes care of initialization of {@link android.media.AudioRecord}
     */
    class Options {
        /**
         * These are package-private so the recorder in this package reads them directly.
         */
        int sampleRateHz;
        int audioSource;
        int channelConfig;
        int audioFormat;
        /**
         * This is the byte count per read. It is split into 16-bit samples, so keep it even.
         */
        int bufferSizeBytes;

        /**
         * Create options to later to be used by the {@link PcmAudioRecorder}
         *
         * @param audioSource The recording source.  See {@link android.media.MediaRecorder.AudioSource} for
         * recording source definitions.
         * @param sampleRateHz The sample rate expressed in Hertz.
         * @param channelConfig describes the configuration of the audio channels.
         * @param audioFormat the format in which the audio data is represented.
         * @param bufferSizeBytes size in bytes of the buffer used when reading audio data.
         */
        public Options(int audioSource, int sampleRateHz, int channelConfig, int audioFormat, int bufferSizeBytes) {
            this.audioSource = audioSource;
            this.sampleRateHz = sampleRateHz;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
            this.bufferSizeBytes = bufferSizeBytes;
        }

        public int getSampleRateHz() {
            return sampleRateHz;
        }
    }

    /**
     * Receives failures from setup, reading or writing. Normal completion is not reported.
     */
    interface Callback {
        void onError(Throwable throwable);
    }

    void beginRecording(String filename, Options options, Callback callback);

    boolean isRecording();

    void endRecording();

    /**
     * Both amplitudes read 0 while not recording.
     */
    int getBaselineAmplitude();

    int getAmplitude();
}
