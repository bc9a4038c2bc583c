/*
 * Free-speech intro presenter: the base exercise presenter does the work, and this class only
 * passes on the exercise and titles the directions with the shared directions string.
 */
package io.intrepid.sonde.screens.freespeech;

import android.support.annotation.NonNull;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseExercisePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;

class FreeSpeechPresenter extends BaseExercisePresenter<FreeSpeechContract.View> implements FreeSpeechContract.Presenter {
    FreeSpeechPresenter(@NonNull FreeSpeechContract.View view, @NonNull PresenterConfiguration configuration,
                               Exercise exercise) {
        super(view, configuration, exercise);
    }

    @Override
    public int getDirectionsTitleRes() {
        return R.string.directions;
    }
}
