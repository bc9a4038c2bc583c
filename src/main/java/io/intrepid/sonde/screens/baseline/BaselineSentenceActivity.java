/*
 * Entry screen for the sentence step of the baseline set, opened directly or, in directions-only
 * mode, from the PaTaKa recording screen. The base activity gets the presenter, the about fragment
 * and the directions fragment from these overrides. startExercise opens a countdown for
 * Exercise.SHORT_READING, the same value given to the presenter.
 */
package io.intrepid.sonde.screens.baseline;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import io.intrepid.sonde.base.BaseRecordingExerciseActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.screens.countdowntimer.CountdownTimerActivity;

public class BaselineSentenceActivity extends BaseRecordingExerciseActivity<BaselineSentenceContract.Presenter>
        implements BaselineSentenceContract.View {

    public static Intent newIntent(Context context) {
        // The flag defaults to false; the PaTaKa recording screen calls the two-argument form with
        // true instead.
        return newIntent(context, false);
    }

    public static Intent newIntent(Context context, boolean directionsOnly) {
        final Intent intent = new Intent(context, BaselineSentenceActivity.class);
        intent.putExtra(EXTRA_DIRECTIONS_ONLY, directionsOnly);
        return intent;
    }

    @Override
    @NonNull
    public BaselineSentenceContract.Presenter createPresenter(PresenterConfiguration config) {
        // Keep this exercise in step with the one startExercise passes to the countdown.
        return new BaselineSentencePresenter(this, config, Exercise.SHORT_READING);
    }

    @Override
    protected Fragment newExerciseAboutFragment(String aboutText) {
        // Same about fragment as the other baseline steps.
        return BaselineAboutFragment.newInstance(aboutText);
    }

    @Override
    protected Fragment newExerciseDirectionsFragment(@StringRes int directionsTitleRes,
                                                     String directionsText) {
        return BaselineSentenceDirectionsFragment.newInstance(directionsTitleRes, directionsText);
    }

    @Override
    public void startExercise() {
        startActivity(CountdownTimerActivity.newIntent(this, Exercise.SHORT_READING));
    }
}
