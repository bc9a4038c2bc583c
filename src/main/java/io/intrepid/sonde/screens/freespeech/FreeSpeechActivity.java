/*
 * Entry screen for the free-speech exercise: it builds its presenter and supplies the about and
 * directions fragments its base activity shows. When the exercise starts, it opens a countdown
 * timer for free speech instead of recording directly.
 */
package io.intrepid.sonde.screens.freespeech;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import io.intrepid.sonde.base.BaseRecordingExerciseActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.screens.countdowntimer.CountdownTimerActivity;

public class FreeSpeechActivity extends BaseRecordingExerciseActivity<FreeSpeechContract.Presenter>
        implements FreeSpeechContract.View {

    public static Intent newIntent(Context context) {
        return newIntent(context, false);
    }

    /**
     * The directionsOnly flag travels as an extra under EXTRA_DIRECTIONS_ONLY for the base
     * activity to read; the one-argument overload passes false.
     */
    public static Intent newIntent(Context context, boolean directionsOnly) {
        Intent intent = new Intent(context, FreeSpeechActivity.class);
        intent.putExtra(EXTRA_DIRECTIONS_ONLY, directionsOnly);
        return intent;
    }

    @Override
    @NonNull
    public FreeSpeechContract.Presenter createPresenter(PresenterConfiguration presenterConfiguration) {
        return new FreeSpeechPresenter(this, presenterConfiguration, Exercise.FREE_SPEECH);
    }

    @Override
    protected Fragment newExerciseAboutFragment(String text) {
        return FreeSpeechAboutFragment.newInstance(text);
    }

    @Override
    protected Fragment newExerciseDirectionsFragment(@StringRes int titleResId, String text) {
        return FreeSpeechDirectionsFragment.newInstance(titleResId, text);
    }

    @Override
    public void startExercise() {
        // Recording is reached through the countdown screen, which receives the exercise type.
        startActivity(CountdownTimerActivity.newIntent(this, Exercise.FREE_SPEECH));
    }

}
