/*
 * Presenter for the free-speech recording: it adds a progress animation when the base class begins
 * recording, and it completes the exercise as soon as finish is clicked. It also adds the
 * on-screen prompt and the fixed duration to the results metadata.
 */
package io.intrepid.sonde.screens.freespeech;

import android.support.annotation.NonNull;

import io.intrepid.sonde.audio.PcmAudioRecorder;
import io.intrepid.sonde.base.BaseRecordingPresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.models.FreeSpeechResultsMetadata;

class FreeSpeechRecordingPresenter extends BaseRecordingPresenter<FreeSpeechRecordingContract.View, FreeSpeechResultsMetadata>
        implements FreeSpeechRecordingContract.Presenter {

    /**
     * Fixed 30-second recording length, shared with the activity's progress animation.
     */
    static final int RECORDING_DURATION_MILLIS = 30000;

    FreeSpeechRecordingPresenter(
            @NonNull FreeSpeechRecordingContract.View view,
            @NonNull PresenterConfiguration configuration,
            Exercise exercise,
            FreeSpeechResultsMetadata metadata,
            PcmAudioRecorder recorder) {
        super(view, configuration, exercise, metadata, recorder);
    }

    @Override
    protected void beginRecording() {
        super.beginRecording();
        view.startProgressAnimation();
    }

    @Override
    public void onFinishClicked() {
        super.onFinishClicked();
        onExerciseComplete();
    }

    @Override
    protected void populateMetadata() {
        super.populateMetadata();
        // The prompt is read back from the view, so metadata records the text actually on screen.
        metadata.setPrompt(view.getPrompt());
        metadata.setTimerDuration(RECORDING_DURATION_MILLIS);
    }
}
