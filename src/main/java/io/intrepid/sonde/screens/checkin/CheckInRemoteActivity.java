/*
 * Entry screen of remote check-in: it opens on the directions page, and starting the exercise
 * launches the remote questionnaire screen. A CheckInRemotePresenter built with CHECK_IN_REMOTE
 * drives it, and the fragment factories below decide which pages the base exercise screen gets.
 */
package io.intrepid.sonde.screens.checkin;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import io.intrepid.sonde.base.BaseExerciseActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;

public class CheckInRemoteActivity
        extends BaseExerciseActivity<CheckInRemoteContract.Presenter>
        implements CheckInRemoteContract.View {

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, CheckInRemoteActivity.class);
        // Every launch opens the directions only.
        intent.putExtra(EXTRA_DIRECTIONS_ONLY, true);
        return intent;
    }

    @Override
    @NonNull
    public CheckInRemoteContract.Presenter createPresenter(PresenterConfiguration configuration) {
        return new CheckInRemotePresenter(this, configuration, Exercise.CHECK_IN_REMOTE);
    }

    @Override
    protected Fragment newExerciseAboutFragment(String aboutText) {
        // No about-page fragment is supplied for this exercise.
        return null;
    }

    @Override
    protected Fragment newExerciseDirectionsFragment(@StringRes int directionsTitleRes, String directionsText) {
        // Directions use the remote directions fragment with the given title and text.
        return CheckInRemoteDirectionsFragment.newInstance(directionsTitleRes, directionsText);
    }

    @Override
    public void startExercise() {
        // Starting the exercise hands off to the remote questionnaire activity.
        startActivity(CheckInQuestionnaireRemoteActivity.newIntent(this));
    }
}
