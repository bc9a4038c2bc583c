/*
 * Presenter for the memory intro screen, adding a directions title and resetting stored memory
 * progress whenever the exercise starts.
 */
package io.intrepid.sonde.screens.memory;

import android.support.annotation.NonNull;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseExercisePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;

class MemoryPresenter extends BaseExercisePresenter<MemoryContract.View> implements MemoryContract.Presenter {
  MemoryPresenter(@NonNull MemoryContract.View view, @NonNull PresenterConfiguration configuration, Exercise exercise) {
    super(view, configuration, exercise);
  }

  @Override
  public int getDirectionsTitleRes() {
    return R.string.directions;
  }

  @Override
  protected void startExercise() {
    // Progress is zeroed before the base start runs, so the exercise that follows begins from its
    // first run.
    userSettings.setMemoryExerciseProgress(0);
    super.startExercise();
  }
}
