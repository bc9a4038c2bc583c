/*
 * Hosts the directions step of the timed-recording exercise. It creates a presenter bound to
 * TIMED_RECORDING and supplies the directions fragment. When the exercise starts, it hands off to
 * a countdown screen for that same exercise.
 */
package io.intrepid.sonde.screens.timedrecording;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import io.intrepid.sonde.base.BaseRecordingExerciseActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.screens.countdowntimer.CountdownTimerActivity;

public class TimedRecActivity extends BaseRecordingExerciseActivity<TimedRecContract.Presenter>
    implements TimedRecContract.View {


    /**
     * Launches this screen with the EXTRA_DIRECTIONS_ONLY extra set.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, TimedRecActivity.class);
        // The flag is set to true on every intent built here, so every caller gets the
        // directions-only mode.
        intent.putExtra(EXTRA_DIRECTIONS_ONLY, true);
        return intent;
    }

    @NonNull
    @Override
    public TimedRecContract.Presenter createPresenter(PresenterConfiguration config) {
        return new TimedRecPresenter(this, config, Exercise.TIMED_RECORDING);
    }

    @Override
    protected Fragment newExerciseAboutFragment(String aboutText) {
        // This exercise supplies no about fragment, so null is returned.
        return null;
    }

    @Override
    protected Fragment newExerciseDirectionsFragment(@StringRes int directionsTitleRes, String directionsText) {
        return TimedRecDirectionsFragment.newInstance(directionsTitleRes, directionsText);
    }

    @Override
    public void startExercise() {
        // Passing the same exercise value keeps the countdown tied to timed recording.
        startActivity(CountdownTimerActivity.newIntent(this, Exercise.TIMED_RECORDING));
    }

}
