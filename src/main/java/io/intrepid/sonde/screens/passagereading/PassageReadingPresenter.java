/*
 * Presenter for the passage-reading entry screen; all its behaviour comes from
 * BaseExercisePresenter for the given Exercise. The only override supplies R.string.directions as
 * the title resource for the directions.
 */
package io.intrepid.sonde.screens.passagereading;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseExercisePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;

class PassageReadingPresenter extends BaseExercisePresenter<PassageReadingContract.View> implements PassageReadingContract.Presenter {

    PassageReadingPresenter(@NonNull PassageReadingContract.View view, @NonNull PresenterConfiguration config, Exercise exercise) {
        super(view, config, exercise);
    }

    @StringRes
    @Override
    public int getDirectionsTitleRes() {
        return R.string.directions;
    }
}
