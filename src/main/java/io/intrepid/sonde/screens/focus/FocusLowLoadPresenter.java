/*
 * Presenter for the low-load focus entry screen. Like the high-load one, it fixes the directions
 * title. In addition, it resets the stored focus progress whenever the exercise starts.
 */
package io.intrepid.sonde.screens.focus;

import android.support.annotation.NonNull;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseExercisePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;

class FocusLowLoadPresenter extends BaseExercisePresenter<FocusLowLoadContract.View> implements FocusLowLoadContract.Presenter {

    FocusLowLoadPresenter(@NonNull FocusLowLoadContract.View view, @NonNull PresenterConfiguration configuration, Exercise exercise) {
        super(view, configuration, exercise);
    }

    @Override
    public int getDirectionsTitleRes() {
        return R.string.directions;
    }

    @Override
    protected void startExercise() {
        // The saved focus progress is set to 0 before the base start runs. The high-load presenter
        // has no such reset, so its start keeps whatever progress was stored.
        userSettings.setFocusExerciseProgress(0);
        super.startExercise();
    }
}
