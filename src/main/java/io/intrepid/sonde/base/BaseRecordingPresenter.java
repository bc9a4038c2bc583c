/*
 * Records voice input for an exercise screen and keeps the audio file only when the user finishes.
 * Recording starts when the view binds, unless the screen was recreated. It stops on Finish, on
 * unbinding, on a recorder error, or after ten minutes. While recording, a timer and a waveform
 * poller run inside one subscription group, and ending the recording cancels both. The
 * deleteRecording flag links the steps: beginRecording sets it, onFinishClicked clears it, and
 * onPreUnbindView deletes the file if it is still set.
 */
package io.intrepid.sonde.base;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.crashlytics.android.Crashlytics;

import io.intrepid.sonde.R;
import io.intrepid.sonde.audio.PcmAudioRecorder;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.models.GeneralRecordingResultsMetadata;
import io.intrepid.sonde.utils.DateUtils;

import java.io.File;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Abstract {@link Presenter} class for presenters that handle recording voice input.
 * It could be extended to provide customization for specific exercise.
 */
public abstract class BaseRecordingPresenter<T extends BaseRecordingContract.View, S extends GeneralRecordingResultsMetadata>
        extends BaseExerciseSessionPresenter<T, S> implements BaseRecordingContract.Presenter<T>, PcmAudioRecorder.Callback {
    /**
     * Recording time limit; when it passes, an alert is shown and recording stops, with the file
     * still kept until the user responds.
     */
    private static final int MAX_DURATION_MINS = 10;
    private static final int WAVEFORM_AMPLITUDE_UPDATE_INTERVAL_MILLIS = 50;

    /**
     * Holds the max-duration timer and the waveform poller so that endRecording can cancel both in
     * one call.
     */
    private final CompositeSubscription recordingSubscriptions = new CompositeSubscription();

    protected String recordingStartTime;
    private String audioFilename;
    private PcmAudioRecorder audioRecorder;
    private PcmAudioRecorder.Options recorderOptions;
    private boolean screenRecreated;
    /**
     * True from the start of a recording until Finish is clicked; onPreUnbindView deletes the file
     * while it is true.
     */
    private boolean deleteRecording;

    /**
     * Multiple of the baseline amplitude above which the recording amplitude is clamped
     * for the waveform animation.
     */
    private static final int AMPLITUDE_MAGNIFICATION_FACTOR = 8;

    public BaseRecordingPresenter(@NonNull T view, @NonNull PresenterConfiguration configuration,
                                  Exercise exercise, S metadata, PcmAudioRecorder audioRecorder) {
        super(view, configuration, exercise, metadata);
        this.audioRecorder = audioRecorder;
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();

        // After a recreation the recording from before is kept rather than a new one being
        // started.
        if (startRecordingOnViewBound()) {
            beginRecording();
        }
    }

    @Override
    protected void onPreUnbindView() {
        super.onPreUnbindView();

        // The recording must stop before its file is deleted below.
        endRecording();

        // Reached when the user leaves without Finish, for example through the up button or an
        // alert, so the partial recording is discarded.
        if (deleteRecording) {
            deleteRecording = false;
            File file = new File(audioFilename);
            file.delete();
            audioFilename = null;
        }
    }

    @Override
    public void onFinishClicked() {
        // Finish button clicked, don't delete audio file.
        deleteRecording = false;
        // Stops the recorder before the superclass finish path, which may read the file through
        // getRawFilename and call populateMetadata.
        endRecording();
        super.onFinishClicked();
    }

    @Override
    protected String getRawFilename() {
        return audioFilename;
    }

    @Override
    public void upButtonClicked() {
        view.closeScreen();
    }

    @Override
    public void setPromptText() {
        // Pick a random prompt.
        List<String> prompts = userSettings.getPrompts(exercise.getExerciseType());
        Random random = new Random();
        // nextInt throws IllegalArgumentException if the prompt list for this exercise type is
        // empty.
        int promptSelection = random.nextInt(prompts.size());
        view.setPromptText(prompts.get(promptSelection));
    }

    @Override
    public String getPromptText() {
        List<String> prompts = userSettings.getPrompts(exercise.getExerciseType());
        Random random = new Random();
        int promptSelection = random.nextInt(prompts.size());
        return prompts.get(promptSelection);
    }

    @Override
    public void setScreenRecreated(boolean screenRecreated) {
        this.screenRecreated = screenRecreated;
    }

    @Override
    public void alertContinueClicked(@StringRes int msgId) {
        // The max-duration alert continues to a normal finish, which keeps the file; any other
        // alert, such as recording_error, closes the screen.
        switch (msgId) {
            case R.string.max_duration_reached:
                onFinishClicked();
                break;
            default:
                view.closeScreen();
                break;
        }
    }

    @Override
    protected void populateMetadata() {
        super.populateMetadata();
        // Duration in milliseconds from beginRecording to the end time; it needs recorderOptions
        // and recordingStartTime, which beginRecording sets.
        long duration = DateUtils.getDateStringInMillis(metadata.getEndTime()) -
                DateUtils.getDateStringInMillis(recordingStartTime);
        metadata.setRecordingDuration(duration);
        metadata.setSampleRate(recorderOptions.getSampleRateHz());
    }

    @Override
    public void onError(Throwable throwable) {
        view.showAlert(R.string.recording_error);
        Crashlytics.logException(throwable);
        endRecording();
    }

    protected void beginRecording() {
        // Guards against a second start while the recorder is already running.
        if (!audioRecorder.isRecording()) {
            // Once a name is assigned it is reused, so a later restart writes to the same path.
            if (audioFilename == null) {
                audioFilename = view.getAudioFilename();
            }
            recorderOptions = view.getAudioRecorderOptions();
            audioRecorder.beginRecording(audioFilename, recorderOptions, this);

            // Force stop recording at max duration.
            recordingSubscriptions.add(Observable
                    .timer(MAX_DURATION_MINS, TimeUnit.MINUTES)
                    .compose(subscribeOnIoObserveOnUi())
                    .subscribe((aLong) -> onMaxDurationReached()));

            if (showWaveformAnim()) {
                startWaveformAnim();
            }

            // Any new recording counts as discardable until Finish is clicked.
            deleteRecording = true;
            recordingStartTime = DateUtils.getCurrentDateTime();
        }
    }

    protected void endRecording() {
        audioRecorder.endRecording();
        // clear, not unsubscribe, keeps the composite usable for the next beginRecording; clearing
        // also fires doOnUnsubscribe, which resets the waveform to zero.
        recordingSubscriptions.clear();
    }

    protected boolean startRecordingOnViewBound() {
        // Subclasses can override this to defer the start, for example until a user action.
        return !screenRecreated;
    }

    protected boolean showWaveformAnim() {
        return true;
    }

    private void onMaxDurationReached() {
        view.showAlert(R.string.max_duration_reached);
        endRecording();
    }

    private void startWaveformAnim() {
        view.showWaveformView();
        view.setWaveformAmplitude(0);
        recordingSubscriptions.add(Observable
                .interval(0, WAVEFORM_AMPLITUDE_UPDATE_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()   // for extra safety
                .compose(subscribeOnIoObserveOnUi())
                .doOnUnsubscribe(() -> view.setWaveformAmplitude(0))
                .subscribe(aLong -> updateWaveformAnim()));
    }

    /**
     * Maps the recorder amplitude onto 0..1 relative to its baseline. With baseline 100 the cap is
     * 800: a reading of 450 gives (450-100)/700 = 0.5, 2000 is capped and gives 1.0, and 50 goes
     * negative and is clamped to 0.
     */
    private void updateWaveformAnim() {
        float amplitude = 0;
        int baselineAmplitude = audioRecorder.getBaselineAmplitude();
        // A non-positive baseline leaves the amplitude at 0 and avoids dividing by zero.
        if (baselineAmplitude > 0) {
            int maxAmplitude = baselineAmplitude * AMPLITUDE_MAGNIFICATION_FACTOR;
            amplitude = Math.min(audioRecorder.getAmplitude(), maxAmplitude);
            amplitude -= baselineAmplitude;
            amplitude /= (maxAmplitude - baselineAmplitude);
        }
        view.setWaveformAmplitude(Math.max(amplitude, 0));
    }
}
