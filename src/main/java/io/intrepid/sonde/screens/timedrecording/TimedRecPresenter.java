/*
 * Presenter for the timed-recording directions screen. Its exercise behavior is inherited from the
 * base exercise presenter, and the only member it defines returns the generic directions string
 * resource as the title.
 */
package io.intrepid.sonde.screens.timedrecording;

import android.support.annotation.NonNull;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseExercisePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;

class TimedRecPresenter extends BaseExercisePresenter<TimedRecContract.View>
    implements TimedRecContract.Presenter {

    TimedRecPresenter(@NonNull TimedRecContract.View view, @NonNull PresenterConfiguration config,
                      Exercise exercise) {
        super(view, config, exercise);
    }

    @Override
    public int getDirectionsTitleRes() {
        return R.string.directions;
    }
}
