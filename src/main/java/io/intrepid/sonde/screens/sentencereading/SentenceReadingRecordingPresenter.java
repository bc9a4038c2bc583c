/*
 * Supplies the sentence to read and records what was shown. The constructor takes the sentence
 * reading test content from the stored version in user settings. onViewBound puts the sentence
 * into the prompt, and populateMetadata copies the directions and sentence into the results
 * metadata. Tapping finish runs the base finish handling and then completes the exercise.
 */
package io.intrepid.sonde.screens.sentencereading;

import android.support.annotation.NonNull;

import io.intrepid.sonde.audio.PcmAudioRecorder;
import io.intrepid.sonde.base.BaseRecordingPresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.models.SentenceReadingResultsMetadata;
import io.intrepid.sonde.models.SentenceReadingTestContent;
import io.intrepid.sonde.models.Version;

class SentenceReadingRecordingPresenter extends BaseRecordingPresenter<SentenceReadingRecordingContract.View, SentenceReadingResultsMetadata>
        implements SentenceReadingRecordingContract.Presenter {

    /**
     * Assigned only in the constructor, and only when a version is stored; otherwise it stays
     * null.
     */
    private SentenceReadingTestContent testContent;

    SentenceReadingRecordingPresenter(@NonNull SentenceReadingRecordingContract.View view,
                                       @NonNull PresenterConfiguration configuration,
                                       Exercise exercise, SentenceReadingResultsMetadata metadata,
                                       PcmAudioRecorder audioRecorder) {
        super(view, configuration, exercise, metadata, audioRecorder);
        // userSettings comes from the base presenter, which super() has set up by this point.
        Version version = userSettings.getVersion();
        if (version != null) {
            testContent = version.getContent().getSentenceReadingExercise().getTestContent();
        } else {
            // With no stored version there is no content to show, so the view is asked to close
            // instead.
            view.closeScreen();
        }
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();
        // The prompt is set after the base binding, using the same getSentence value that
        // populateMetadata later records.
        view.setPromptText(getSentence());
    }

    @Override
    public void onFinishClicked() {
        super.onFinishClicked();
        // The order matters: base finish handling runs first, and only then is the exercise marked
        // complete.
        onExerciseComplete();
    }

    @Override
    protected void populateMetadata() {
        // Base fields are filled first; the directions and sentence are then added from the same
        // testContent shown to the user.
        super.populateMetadata();
        metadata.setDirections(testContent.getDirections());
        metadata.setSentence(getSentence());
    }

    private String getSentence() {
        return testContent.getSentence();
    }
}
