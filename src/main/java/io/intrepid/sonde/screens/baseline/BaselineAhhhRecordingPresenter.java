/*
 * Adds the ahhh-specific steps to the base recording presenter: a progress animation when
 * recording starts, navigation to the PaTaKa directions on finish, and extra metadata fields.
 */
package io.intrepid.sonde.screens.baseline;

import android.support.annotation.NonNull;

import io.intrepid.sonde.audio.PcmAudioRecorder;
import io.intrepid.sonde.base.BaseRecordingPresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.BaselineAhhhResultsMetadata;
import io.intrepid.sonde.models.Exercise;

@SuppressWarnings("WeakerAccess")
class BaselineAhhhRecordingPresenter
        extends BaseRecordingPresenter<BaselineAhhhRecordingContract.View, BaselineAhhhResultsMetadata>
        implements BaselineAhhhRecordingContract.Presenter {

    /**
     * 5 * 1000 = 5000 ms; the activity's animation and the timer duration written to the metadata
     * both use this constant.
     */
    static final int RECORDING_DURATION_MILLIS = 5 * 1000;

    BaselineAhhhRecordingPresenter(@NonNull BaselineAhhhRecordingContract.View view,
                                   @NonNull PresenterConfiguration config,
                                   Exercise exercise,
                                   BaselineAhhhResultsMetadata metadata,
                                   PcmAudioRecorder pcmAudioRecorder) {
        super(view, config, exercise, metadata, pcmAudioRecorder);
    }

    @Override
    protected void beginRecording() {
        super.beginRecording();
        view.startProgressAnimation();
    }

    @Override
    public void onFinishClicked() {
        // Base handling runs first, then the next directions screen is started before this one is
        // closed.
        super.onFinishClicked();

        view.navigateToPaTaKaDirections();
        view.closeScreen();
    }

    @Override
    protected void populateMetadata() {
        super.populateMetadata();
        metadata.setPrompt(view.getPrompt());
        metadata.setTimerDuration(RECORDING_DURATION_MILLIS);
        // Stores the enum constant's name, for example "AHHH" for Exercise.AHHH.
        metadata.setSubActivity(exercise.name());
    }
}
