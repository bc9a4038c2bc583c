/*
 * Check-in exercise contract, which adds nothing to the base exercise view and presenter.
 */
package io.intrepid.sonde.screens.checkin;

import io.intrepid.sonde.base.BaseExerciseContract;

class CheckInContract {
  public interface View extends BaseExerciseContract.View { }

  public interface Presenter extends BaseExerciseContract.Presenter<View> { }
}
