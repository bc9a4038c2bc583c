/*
 * Entry screen for the passage-reading exercise, built on BaseRecordingExerciseActivity. It
 * creates the presenter for Exercise.PASSAGE_READING and supplies the about and directions
 * fragments the base class asks for through its factory methods. Starting the exercise does not
 * record here; it opens the countdown timer screen for the same exercise.
 */
package io.intrepid.sonde.screens.passagereading;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import io.intrepid.sonde.base.BaseRecordingExerciseActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.screens.countdowntimer.CountdownTimerActivity;

public class PassageReadingActivity extends BaseRecordingExerciseActivity<PassageReadingContract.Presenter>
        implements PassageReadingContract.View {

    public static Intent newIntent(Context context) {
        return newIntent(context, false);
    }

    /**
     * The directionsOnly flag goes into the intent under the inherited EXTRA_DIRECTIONS_ONLY key;
     * the one-argument overload passes false.
     */
    public static Intent newIntent(Context context, boolean directionsOnly) {
        Intent startIntent = new Intent(context, PassageReadingActivity.class);
        startIntent.putExtra(EXTRA_DIRECTIONS_ONLY, directionsOnly);
        return startIntent;
    }

    @Override
    @NonNull
    public PassageReadingContract.Presenter createPresenter(PresenterConfiguration config) {
        return new PassageReadingPresenter(this, config, Exercise.PASSAGE_READING);
    }

    @Override
    protected Fragment newExerciseAboutFragment(String aboutText) {
        return PassageReadingAboutFragment.newInstance(aboutText);
    }

    @Override
    protected Fragment newExerciseDirectionsFragment(@StringRes int directionsTitleRes, String directionsText) {
        return PassageReadingDirectionsFragment.newInstance(directionsTitleRes, directionsText);
    }

    @Override
    public void startExercise() {
        // Passes the same Exercise value the presenter was created with, so both screens refer to
        // one exercise.
        startActivity(CountdownTimerActivity.newIntent(this, Exercise.PASSAGE_READING));
    }
}
