/*
 * Empty view and presenter interfaces binding the PaTaKa directions screen to the generic exercise
 * contract.
 */
package io.intrepid.sonde.screens.baseline;

import io.intrepid.sonde.base.BaseExerciseContract;

class BaselinePaTaKaContract {

    public interface View extends BaseExerciseContract.View {
    }

    public interface Presenter extends BaseExerciseContract.Presenter<View> {
    }
}
