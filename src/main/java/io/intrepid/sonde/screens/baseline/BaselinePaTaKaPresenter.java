/*
 * Plain exercise presenter for the PaTaKa step; apart from passing its arguments to the base
 * class, it only supplies the directions title.
 */
package io.intrepid.sonde.screens.baseline;

import android.support.annotation.NonNull;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseExercisePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;

@SuppressWarnings("WeakerAccess")
class BaselinePaTaKaPresenter extends BaseExercisePresenter<BaselinePaTaKaContract.View>
        implements BaselinePaTaKaContract.Presenter {

    BaselinePaTaKaPresenter(@NonNull BaselinePaTaKaContract.View view,
                          @NonNull PresenterConfiguration config,
                          Exercise exercise) {
        super(view, config, exercise);
    }

    @Override
    public int getDirectionsTitleRes() {
        // PaTaKa directions title; the Exercise value comes from the constructor, which the
        // activity calls with PA_TA_KA.
        return R.string.baseline_pataka_directions_title;
    }
}
