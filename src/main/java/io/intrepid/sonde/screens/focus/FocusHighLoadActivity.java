/*
 * Entry screen for the high-load focus exercise. It creates a FocusHighLoadPresenter for
 * Exercise.FOCUS_HIGH_LOAD and supplies the about and directions fragments. When told to start, it
 * opens the countdown timer for that exercise. Before the directions text reaches its fragment,
 * the word from focus_high_load_colored_word is coloured focus blue.
 */
package io.intrepid.sonde.screens.focus;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseRecordingExerciseActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.screens.countdowntimer.CountdownTimerActivity;
import io.intrepid.sonde.utils.ViewUtils;

public class FocusHighLoadActivity extends BaseRecordingExerciseActivity<FocusHighLoadContract.Presenter> implements FocusHighLoadContract.View {

    public static Intent newIntent(Context context) {
        return newIntent(context, false);
    }

    public static Intent newIntent(Context context, boolean directionsOnly) {
        Intent intent = new Intent(context, FocusHighLoadActivity.class);
        // FocusRecordingActivity launches this screen with true after a focus run, to ask for the
        // directions alone.
        intent.putExtra(EXTRA_DIRECTIONS_ONLY, directionsOnly);
        return intent;
    }

    @NonNull
    @Override
    public FocusHighLoadContract.Presenter createPresenter(PresenterConfiguration presenterConfiguration) {
        return new FocusHighLoadPresenter(this, presenterConfiguration, Exercise.FOCUS_HIGH_LOAD);
    }

    @Override
    public Fragment newExerciseAboutFragment(String aboutText) {
        return FocusAboutFragment.newInstance(aboutText);
    }

    @Override
    public Fragment newExerciseDirectionsFragment(@StringRes int titleRes, String directionsText) {
        // ContextCompat.getColor resolves the resource to an ARGB int, because the span needs a
        // colour value rather than an id.
        CharSequence coloredDirectionsText = ViewUtils.createColorSpanSequence(directionsText,
                getResources().getString(R.string.focus_high_load_colored_word),
                ContextCompat.getColor(this, R.color.focus_blue));
        // Hands over the spanned CharSequence rather than a String, so the colouring reaches the
        // fragment.
        return FocusHighLoadDirectionsFragment.newInstance(titleRes, coloredDirectionsText);
    }

    @Override
    public void startExercise() {
        // Opens the countdown for this exercise rather than starting the recording straight away.
        startActivity(CountdownTimerActivity.newIntent(this, Exercise.FOCUS_HIGH_LOAD));
    }
}
