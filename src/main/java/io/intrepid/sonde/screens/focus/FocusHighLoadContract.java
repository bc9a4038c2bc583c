/*
 * Empty contract that gives the high-load focus screen and its presenter their own types over
 * BaseExerciseContract.
 */
package io.intrepid.sonde.screens.focus;

import io.intrepid.sonde.base.BaseExerciseContract;

class FocusHighLoadContract {
    public interface View extends BaseExerciseContract.View {
    }

    public interface Presenter extends BaseExerciseContract.Presenter<FocusHighLoadContract.View> {
    }
}
