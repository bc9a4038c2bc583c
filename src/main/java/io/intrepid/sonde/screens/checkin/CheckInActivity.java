/*
 * Entry screen of the check-in exercise. It builds its presenter for CHECK_IN and supplies the
 * about and directions fragments for the base exercise activity to display. startExercise opens
 * the questionnaire screen. The intent can ask for directions only, and the default is false.
 */
package io.intrepid.sonde.screens.checkin;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import io.intrepid.sonde.base.BaseExerciseActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;

public class CheckInActivity extends BaseExerciseActivity<CheckInContract.Presenter>
    implements CheckInContract.View {
  public static Intent newIntent(Context context) {
    // The one-argument form is the full exercise flow, with directionsOnly false.
    return newIntent(context, false);
  }

  public static Intent newIntent(Context context, boolean directionsOnly) {
    Intent intent = new Intent(context, CheckInActivity.class);
    // EXTRA_DIRECTIONS_ONLY is an inherited key, and the flag travels in the intent extras.
    intent.putExtra(EXTRA_DIRECTIONS_ONLY, directionsOnly);
    return intent;
  }

  @NonNull @Override public CheckInContract.Presenter createPresenter(
      PresenterConfiguration presenterConfiguration) {
    return new CheckInPresenter(this, presenterConfiguration, Exercise.CHECK_IN);
  }

  @Override protected Fragment newExerciseAboutFragment(String aboutText) {
    // The about text is passed through to the fragment's arguments.
    return CheckInAboutFragment.newInstance(aboutText);
  }

  @Override protected Fragment newExerciseDirectionsFragment(@StringRes int directionTitleRes,
      String directionsText) {
    return CheckInDirectionsFragment.newInstance(directionTitleRes, directionsText);
  }

  @Override public void startExercise() {
    // Opens a separate activity, and this screen is not finished here.
    startActivity(CheckInQuestionnaireActivity.newIntent(this));
  }
}
