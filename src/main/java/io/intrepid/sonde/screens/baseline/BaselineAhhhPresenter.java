/*
 * Plain exercise presenter for the ahhh step: all behaviour comes from the base class except the
 * directions title resource supplied here.
 */
package io.intrepid.sonde.screens.baseline;

import android.support.annotation.NonNull;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseExercisePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;

@SuppressWarnings("WeakerAccess")
class BaselineAhhhPresenter extends BaseExercisePresenter<BaselineAhhhContract.View>
        implements BaselineAhhhContract.Presenter {

    BaselineAhhhPresenter(@NonNull BaselineAhhhContract.View view,
                          @NonNull PresenterConfiguration config,
                          Exercise exercise) {
        super(view, config, exercise);
    }

    @Override
    public int getDirectionsTitleRes() {
        // Title for the ahhh directions; the Exercise value comes from the constructor argument.
        return R.string.baseline_ahhh_directions_title;
    }
}
