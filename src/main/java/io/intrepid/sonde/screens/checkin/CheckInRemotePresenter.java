/*
 * Presenter for the remote check-in entry screen; beyond the base exercise behaviour, it only
 * fixes the directions title.
 */
package io.intrepid.sonde.screens.checkin;

import android.support.annotation.NonNull;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseExercisePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;

class CheckInRemotePresenter extends BaseExercisePresenter<CheckInRemoteContract.View> implements CheckInRemoteContract.Presenter {

    CheckInRemotePresenter(@NonNull CheckInRemoteContract.View view,
                           @NonNull PresenterConfiguration configuration,
                           Exercise exercise) {
        super(view, configuration, exercise);
    }

    @Override
    public int getDirectionsTitleRes() {
        // Uses the generic directions string as the title for this exercise.
        return R.string.directions;
    }
}
