/*
 * Empty view and presenter interfaces binding the sentence directions screen to the generic
 * exercise contract.
 */
package io.intrepid.sonde.screens.baseline;

import io.intrepid.sonde.base.BaseExerciseContract;

class BaselineSentenceContract {

    public interface View extends BaseExerciseContract.View {
    }

    public interface Presenter extends BaseExerciseContract.Presenter<View> {
    }
}
