/*
 * Presenter for the high-load focus entry screen. All behaviour comes from BaseExercisePresenter
 * with the exercise passed in; it only fixes the directions title.
 */
package io.intrepid.sonde.screens.focus;

import android.support.annotation.NonNull;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseExercisePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;

class FocusHighLoadPresenter extends BaseExercisePresenter<FocusHighLoadContract.View> implements FocusHighLoadContract.Presenter {

    FocusHighLoadPresenter(@NonNull FocusHighLoadContract.View view, @NonNull PresenterConfiguration configuration, Exercise exercise) {
        // The activity supplies the exercise, here Exercise.FOCUS_HIGH_LOAD.
        super(view, configuration, exercise);
    }

    @Override
    public int getDirectionsTitleRes() {
        return R.string.directions;
    }
}
