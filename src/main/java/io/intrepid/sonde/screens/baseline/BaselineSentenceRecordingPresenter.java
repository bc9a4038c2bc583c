/*
 * Presenter for the baseline sentence recording. It finishes the exercise as soon as the user taps
 * finish. It adds the sentence shown and the exercise name to the results metadata. Completing it
 * also marks two other exercises as done.
 */
package io.intrepid.sonde.screens.baseline;

import android.support.annotation.NonNull;

import io.intrepid.sonde.audio.PcmAudioRecorder;
import io.intrepid.sonde.base.BaseRecordingPresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.BaselineSentenceResultsMetadata;
import io.intrepid.sonde.models.Exercise;

class BaselineSentenceRecordingPresenter
    extends BaseRecordingPresenter<BaselineSentenceRecordingContract.View, BaselineSentenceResultsMetadata>
    implements BaselineSentenceRecordingContract.Presenter {

  BaselineSentenceRecordingPresenter(@NonNull BaselineSentenceRecordingContract.View view, @NonNull
      PresenterConfiguration presenterConfiguration,
      Exercise exercise,
      BaselineSentenceResultsMetadata baselineSentenceResultsMetadata,
      PcmAudioRecorder audioRecorder) {
    super(view, presenterConfiguration, exercise, baselineSentenceResultsMetadata, audioRecorder);
  }

  @Override public void onFinishClicked() {
    // The base handling runs first, and then the exercise is completed right away.
    super.onFinishClicked();
    onExerciseComplete();
  }

  @Override protected void populateMetadata() {
    // Base fields are filled first; the two setters below only add to them.
    super.populateMetadata();

    // The prompt comes from the view, so it is the text the user was shown.
    metadata.setPrompt(view.getSentence());
    // Stores the enum constant's name, for example SHORT_READING when the activity built this
    // presenter.
    metadata.setSubActivity(exercise.name());
  }

  @Override protected void setExerciseCompleted() {
    super.setExerciseCompleted();
    // Complete "AHHH" and "pa ta ka" exercises when the baseline sentence exercise is completed
    userSettings.setExerciseCompleted(Exercise.AHHH, true);
    userSettings.setExerciseCompleted(Exercise.PA_TA_KA, true);
  }
}
