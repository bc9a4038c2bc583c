/*
 * Groups the timed-recording directions view and presenter, which add nothing to the base exercise
 * contract.
 */
package io.intrepid.sonde.screens.timedrecording;

import io.intrepid.sonde.base.BaseExerciseContract;

class TimedRecContract {

    public interface View extends BaseExerciseContract.View {
    }

    public interface Presenter extends BaseExerciseContract.Presenter<View> {
    }
}
