/*
 * Empty contract that gives the low-load focus screen and its presenter their own types over
 * BaseExerciseContract.
 */
package io.intrepid.sonde.screens.focus;

import io.intrepid.sonde.base.BaseExerciseContract;

class FocusLowLoadContract {
    public interface View extends BaseExerciseContract.View {
    }

    public interface Presenter extends BaseExerciseContract.Presenter<FocusLowLoadContract.View> {
    }
}
