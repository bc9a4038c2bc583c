/*
 * Empty view and presenter interfaces that tie the ahhh directions screen to the generic exercise
 * contract.
 */
package io.intrepid.sonde.screens.baseline;

import io.intrepid.sonde.base.BaseExerciseContract;

class BaselineAhhhContract {

    public interface View extends BaseExerciseContract.View {
    }

    public interface Presenter extends BaseExerciseContract.Presenter<View> {
    }
}
