/*
 * Decides what happens when the exercises screen opens and when an exercise is picked: a one-time
 * Wi-Fi warning, then navigation by exercise type.
 */
package io.intrepid.sonde.screens.exercises;

import android.support.annotation.NonNull;

import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.ExerciseTypeEnum;

class ExercisesPresenter extends BasePresenter<ExercisesContract.View>
    implements ExercisesContract.Presenter {

  ExercisesPresenter(@NonNull ExercisesContract.View view,
      @NonNull PresenterConfiguration configuration) {
    super(view, configuration);
  }

  @Override
  public void onViewCreated() {
    super.onViewCreated();

    // The seen flag is stored before the alert shows, so the warning appears at most once while
    // that flag stays set, even if the user dismisses it at once.
    if (!view.isConnectedToWifi() && !userSettings.isWifiAlertSeen()) {
      userSettings.setWifiAlertSeen(true);
      view.showWifiAlert();
    }
  }

  @Override
  public void exerciseSelected(ExerciseTypeEnum exerciseType) {
    // Switching on a null enum throws, so exerciseType must not be null; a type with no case does
    // nothing.
    switch (exerciseType) {
      case FOCUS:
        view.navigateToFocusExercise();
        break;
      case FREE_SPEECH:
        view.navigateToFreeSpeechExercise();
        break;
      case PASSAGE_READING:
        view.navigateToPassageReadingExercise();
        break;
      case BASELINE:
        view.navigateToBaselineExercise();
        break;
      case CHECK_IN:
        // Check-in needs at least one questionnaire id; a null or empty list shows the unavailable
        // alert instead.
        if (userSettings.getCheckInQuestionnaireIds() == null ||
            userSettings.getCheckInQuestionnaireIds().isEmpty()) {

          view.showActivityUnavailableAlert();
        } else {
          view.navigateToCheckInExercise();
        }
        break;
      case MEMORY:
        view.navigateToMemoryExercise();
        break;
    }
  }
}
