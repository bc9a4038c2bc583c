/*
 * Presenter for the timed-recording recording step. It reads the prompt, directions and timer
 * duration from the stored version's test content. It shows the prompt once the view is bound and
 * starts the view's progress animation as recording begins. When finish is clicked, it completes
 * the exercise and copies those values into the results metadata.
 */
package io.intrepid.sonde.screens.timedrecording;

import android.support.annotation.NonNull;

import io.intrepid.sonde.audio.PcmAudioRecorder;
import io.intrepid.sonde.base.BaseRecordingPresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.models.TimedRecResultsMetadata;
import io.intrepid.sonde.models.TimedRecTestContent;
import io.intrepid.sonde.models.Version;

import java.util.concurrent.TimeUnit;

class TimedRecRecordingPresenter
        extends BaseRecordingPresenter<TimedRecRecordingContract.View, TimedRecResultsMetadata>
        implements TimedRecRecordingContract.Presenter {

    /**
     * Assigned only in the constructor; every private helper below reads it.
     */
    private TimedRecTestContent testContent;

    TimedRecRecordingPresenter(@NonNull TimedRecRecordingContract.View view,
                               @NonNull PresenterConfiguration configuration,
                               Exercise exercise,
                               TimedRecResultsMetadata metadata,
                               PcmAudioRecorder audioRecorder) {
        super(view, configuration, exercise, metadata, audioRecorder);
        // With no stored version, testContent stays unset and the view is asked to close.
        Version version = userSettings.getVersion();
        if (version != null) {
            testContent = version.getContent().getTimedRecExercise().getTestContent();
        } else {
            view.closeScreen();
        }
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();
        view.setPromptText(getPrompt());
    }

    @Override
    protected void beginRecording() {
        super.beginRecording();
        // The animation runs for the configured timer length, converted to milliseconds.
        view.startProgressAnimation(getTimerDuration());
    }

    @Override
    public void onFinishClicked() {
        super.onFinishClicked();
        // The base finish handling runs first, then the exercise is reported complete.
        onExerciseComplete();
    }

    @Override
    protected void populateMetadata() {
        super.populateMetadata();
        metadata.setDirections(testContent.getDirections());
        metadata.setPrompt(getPrompt());
        metadata.setTimerDuration(getTimerDuration());
    }

    private String getPrompt() {
        return testContent.getPrompt();
    }

    /**
     * Converts the content's timer value from seconds to milliseconds, so 45 becomes 45 × 1000 =
     * 45000, then casts it to int.
     */
    private int getTimerDuration() {
        return (int) (testContent.getTimerDuration() * TimeUnit.SECONDS.toMillis(1));
    }
}
