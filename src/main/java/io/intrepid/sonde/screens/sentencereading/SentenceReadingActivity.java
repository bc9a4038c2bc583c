/*
 * Hosts the directions step of the sentence reading exercise. It builds a presenter tied to
 * Exercise.SENTENCE_READING and supplies a directions fragment but no about fragment. When
 * startExercise is called, it opens the countdown timer screen for the same exercise. Each method
 * here overrides a hook of the base recording exercise activity.
 */
package io.intrepid.sonde.screens.sentencereading;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import io.intrepid.sonde.base.BaseRecordingExerciseActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.screens.countdowntimer.CountdownTimerActivity;

public class SentenceReadingActivity extends BaseRecordingExerciseActivity<SentenceReadingContract.Presenter>
                                     implements SentenceReadingContract.View {

    /**
     * The intent always carries EXTRA_DIRECTIONS_ONLY set to true.
     */
    public static Intent newIntent(Context context) {
        final Intent intent = new Intent(context, SentenceReadingActivity.class);
        intent.putExtra(EXTRA_DIRECTIONS_ONLY, true);
        return intent;
    }

    @NonNull
    @Override
    public SentenceReadingContract.Presenter createPresenter(PresenterConfiguration configuration) {
        // The exercise constant passed here is the same one startExercise sends to the countdown
        // screen, so both steps refer to one exercise.
        return new SentenceReadingPresenter(this, configuration, Exercise.SENTENCE_READING);
    }

    @Nullable
    @Override
    protected Fragment newExerciseAboutFragment(String aboutText) {
        // just directions, no about screen.
        return null;
    }

    @Override
    protected Fragment newExerciseDirectionsFragment(@StringRes int directionsTitleRes, String directionsText) {
        // The title resource and text are handed on unchanged; the fragment's factory stores them
        // in its arguments.
        return SentenceReadingDirectionsFragment.newInstance(directionsTitleRes, directionsText);
    }

    @Override
    public void startExercise() {
        // Only this activity is given to the countdown intent as a context; no result is expected
        // back.
        startActivity(CountdownTimerActivity.newIntent(this, Exercise.SENTENCE_READING));
    }
}
