/*
 * The memory exercise's intro screen. It builds its presenter for the memory exercise, supplies
 * the memory-specific about and directions fragments the base activity asks for, and when told to
 * start, launches the countdown timer for the memory exercise instead of recording here. The
 * intent factories differ only in the directions-only flag.
 */
package io.intrepid.sonde.screens.memory;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import io.intrepid.sonde.base.BaseRecordingExerciseActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.screens.countdowntimer.CountdownTimerActivity;

public class MemoryActivity extends BaseRecordingExerciseActivity<MemoryContract.Presenter> implements MemoryContract.View {
  public static Intent newIntent(Context context) {
    return newIntent(context, false);
  }

  /**
   * directionsOnly travels as the EXTRA_DIRECTIONS_ONLY intent extra; the one-argument overload
   * passes false.
   */
  public static Intent newIntent(Context context, boolean directionsOnly) {
    Intent intent = new Intent(context, MemoryActivity.class);
    intent.putExtra(EXTRA_DIRECTIONS_ONLY, directionsOnly);
    return intent;
  }

  @NonNull
  @Override
  public MemoryContract.Presenter createPresenter(PresenterConfiguration configuration) {
    // The exercise passed here must match the one given to the countdown timer in startExercise,
    // so both screens describe the same exercise.
    return new MemoryPresenter(this, configuration, Exercise.MEMORY);
  }

  @Override
  public Fragment newExerciseAboutFragment(String aboutText) {
    return MemoryAboutFragment.newInstance(aboutText);
  }

  @Override
  public Fragment newExerciseDirectionsFragment(@StringRes int directionsTitleRes, String directionsText) {
    return MemoryDirectionsFragment.newInstance(directionsTitleRes, directionsText);
  }

  @Override
  public void startExercise() {
    // Hands off to the countdown; no finish() is called, so this activity stays on the back stack.
    startActivity(CountdownTimerActivity.newIntent(this, Exercise.MEMORY));
  }
}
