/*
 * Entry screen for the low-load focus exercise. It creates a FocusLowLoadPresenter for
 * Exercise.FOCUS_LOW_LOAD and supplies the about and directions fragments. When told to start, it
 * opens the countdown timer for that exercise. The directions differ from the high-load screen
 * only in the coloured word, taken from focus_low_load_colored_word, and in the fragment class.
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

public class FocusLowLoadActivity extends BaseRecordingExerciseActivity<FocusLowLoadContract.Presenter> implements FocusLowLoadContract.View {

    public static Intent newIntent(Context context) {
        return newIntent(context, false);
    }

    public static Intent newIntent(Context context, boolean directionsOnly) {
        Intent intent = new Intent(context, FocusLowLoadActivity.class);
        // The directionsOnly flag travels as an Intent extra, so it stays with the launch intent.
        intent.putExtra(EXTRA_DIRECTIONS_ONLY, directionsOnly);
        return intent;
    }

    @NonNull
    @Override
    public FocusLowLoadContract.Presenter createPresenter(PresenterConfiguration presenterConfiguration) {
        return new FocusLowLoadPresenter(this, presenterConfiguration, Exercise.FOCUS_LOW_LOAD);
    }

    @Override
    public Fragment newExerciseAboutFragment(String aboutText) {
        return FocusAboutFragment.newInstance(aboutText);
    }

    @Override
    public Fragment newExerciseDirectionsFragment(@StringRes int titleRes, String directionsText) {
        // Uses the same focus blue as the high-load screen, but a different word to colour.
        CharSequence coloredDirectionsText = ViewUtils.createColorSpanSequence(directionsText,
                getResources().getString(R.string.focus_low_load_colored_word),
                ContextCompat.getColor(this, R.color.focus_blue));
        // The spanned CharSequence is passed as is, so the colour survives into the fragment.
        return FocusLowLoadDirectionsFragment.newInstance(titleRes, coloredDirectionsText);
    }

    @Override
    public void startExercise() {
        // Opens the countdown for this exercise rather than starting the recording straight away.
        startActivity(CountdownTimerActivity.newIntent(this, Exercise.FOCUS_LOW_LOAD));
    }
}
