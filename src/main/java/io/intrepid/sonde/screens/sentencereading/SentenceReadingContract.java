/*
 * Declares the view and presenter interfaces for the sentence reading directions screen; neither
 * adds anything to the base exercise contract.
 */
package io.intrepid.sonde.screens.sentencereading;

import io.intrepid.sonde.base.BaseExerciseContract;

class SentenceReadingContract {
    public interface View extends BaseExerciseContract.View {
    }

    public interface Presenter extends BaseExerciseContract.Presenter<View> {
    }
}
