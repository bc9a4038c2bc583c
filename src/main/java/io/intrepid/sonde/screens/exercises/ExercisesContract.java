/*
 * Lets the exercise list hand a selected exercise type to the presenter, which answers by opening
 * one exercise screen or showing an alert. The view also reports Wi-Fi state so the presenter can
 * decide whether to warn.
 */
package io.intrepid.sonde.screens.exercises;

import io.intrepid.sonde.base.BaseContract;
import io.intrepid.sonde.models.ExerciseTypeEnum;

class ExercisesContract {

  public interface View extends BaseContract.View {

    void navigateToBaselineExercise();

    void navigateToPassageReadingExercise();

    void navigateToCheckInExercise();

    void navigateToFreeSpeechExercise();

    void navigateToFocusExercise();

    void navigateToMemoryExercise();

    void showWifiAlert();

    boolean isConnectedToWifi();

    void showActivityUnavailableAlert();
  }

  public interface Presenter extends BaseContract.Presenter<View> {

    void exerciseSelected(ExerciseTypeEnum exerciseType);
  }
}
