/*
 * Entry screen for the sustained ahhh step of the baseline set. The base activity builds the
 * presenter through createPresenter and asks for the title, the about fragment and the directions
 * fragment through the overrides here. startExercise moves on to a countdown bound to the same
 * Exercise.AHHH value the presenter receives.
 */
package io.intrepid.sonde.screens.baseline;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseRecordingExerciseActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.screens.countdowntimer.CountdownTimerActivity;

public class BaselineAhhhActivity extends BaseRecordingExerciseActivity<BaselineAhhhContract.Presenter>
        implements BaselineAhhhContract.View {

    public static Intent newIntent(Context context) {
        // The directions-only flag defaults to false.
        return newIntent(context, false);
    }

    /**
     * The flag travels as the EXTRA_DIRECTIONS_ONLY extra. The previous baseline step's recording
     * screen is the caller that passes true.
     */
    public static Intent newIntent(Context context, boolean directionsOnly) {
        final Intent intent = new Intent(context, BaselineAhhhActivity.class);
        intent.putExtra(EXTRA_DIRECTIONS_ONLY, directionsOnly);
        return intent;
    }

    @Override
    @NonNull
    public BaselineAhhhContract.Presenter createPresenter(PresenterConfiguration config) {
        // The exercise passed here must match the one startExercise hands to the countdown, or the
        // presenter and the countdown would describe different steps.
        return new BaselineAhhhPresenter(this, config, Exercise.AHHH);
    }

    @Override
    protected int getTitleRes() {
        return R.string.baseline_toolbar_title;
    }

    @Override
    protected Fragment newExerciseAboutFragment(String aboutText) {
        // The same about fragment is used by the ahhh, PaTaKa and sentence screens.
        return BaselineAboutFragment.newInstance(aboutText);
    }

    @Override
    protected Fragment newExerciseDirectionsFragment(@StringRes int directionsTitleRes,
                                                     String directionsText) {
        return BaselineAhhhDirectionsFragment.newInstance(directionsTitleRes, directionsText);
    }

    @Override
    public void startExercise() {
        startActivity(CountdownTimerActivity.newIntent(this, Exercise.AHHH));
    }
}
