/*
 * Pairs the passage-reading view and presenter types; neither adds anything to the base exercise
 * contract.
 */
package io.intrepid.sonde.screens.passagereading;

import io.intrepid.sonde.base.BaseExerciseContract;

class PassageReadingContract {

    public interface View extends BaseExerciseContract.View {

    }

    public interface Presenter extends BaseExerciseContract.Presenter<View> {

    }
}
