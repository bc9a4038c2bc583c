/*
 * Free-speech intro screen contract: both interfaces only narrow the base exercise contract to
 * free speech and add no methods.
 */
package io.intrepid.sonde.screens.freespeech;

import io.intrepid.sonde.base.BaseExerciseContract;

class FreeSpeechContract {
    public interface Presenter extends BaseExerciseContract.Presenter<FreeSpeechContract.View> {
    }

    public interface View extends BaseExerciseContract.View {
    }
}
