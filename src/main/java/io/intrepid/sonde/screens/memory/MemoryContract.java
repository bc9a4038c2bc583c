/*
 * Names the memory intro screen's view and presenter, which add nothing to the base exercise
 * contract.
 */
package io.intrepid.sonde.screens.memory;

import io.intrepid.sonde.base.BaseExerciseContract;

class MemoryContract {
  public interface View extends BaseExerciseContract.View {}

  public interface Presenter extends BaseExerciseContract.Presenter<View> {}
}
