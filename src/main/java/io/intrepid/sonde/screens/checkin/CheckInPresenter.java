/*
 * Check-in exercise presenter; its only addition to the base presenter is the directions title,
 * the generic directions string.
 */
package io.intrepid.sonde.screens.checkin;

import android.support.annotation.NonNull;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseExercisePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;

class CheckInPresenter extends BaseExercisePresenter<CheckInContract.View>
    implements CheckInContract.Presenter {

  CheckInPresenter(@NonNull CheckInContract.View view,
      @NonNull PresenterConfiguration presenterConfiguration,
      Exercise exercise) {
    super(view, presenterConfiguration, exercise);
  }

  @Override
  public int getDirectionsTitleRes() {
    return R.string.directions;
  }
}
