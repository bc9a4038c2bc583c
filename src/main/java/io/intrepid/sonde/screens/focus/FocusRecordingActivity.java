/*
 * View side shared by both focus recording screens; subclasses only choose the exercise for the
 * presenter. It adds a FocusEventView to the base container, which draws each prompt in a given
 * colour. It also reads prompt strings and colour ints from resources and shows run progress in
 * the toolbar subtitle. When the presenter asks, it opens the next screen: the low-load countdown,
 * the high-load directions, the high-load countdown or the success screen.
 */
package io.intrepid.sonde.screens.focus;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.app.ActionBar;
import android.view.View;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseRecordingActivity;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.screens.activitycomplete.SuccessActivity;
import io.intrepid.sonde.screens.countdowntimer.CountdownTimerActivity;
import io.intrepid.sonde.ui.FocusEventView;

public abstract class FocusRecordingActivity extends BaseRecordingActivity<FocusRecordingContract.Presenter> implements FocusRecordingContract.View {

    /**
     * Created in onViewCreated; showEvent and clearEvent assume it already exists.
     */
    private FocusEventView eventView;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.focus_title);
        }

        // Makes the base container visible, since the event view is drawn inside it.
        container.setVisibility(View.VISIBLE);

        // add the focus event view to the container
        eventView = new FocusEventView(this);
        container.addView(eventView);

        // centered nav button disabled
        navigationLayout.setEnabled(false);
    }

    @Override
    public void setProgressSubtitle(int progress, int max) {
        // progress and max fill the run_through_progress format in that order, so 2 and 5 are
        // passed as the first and second arguments.
        frame.setToolbarSubtitle(getString(R.string.run_through_progress, progress, max));
    }

    @Override
    public void startProgressAnimation(int durationMillis) {
        navigationLayout.startProgressAndPulseAnimation(durationMillis);
    }

    @Override
    public String[] getPrompts() {
        // Read again from resources on every call.
        return getResources().getStringArray(R.array.focus_prompts);
    }

    @Override
    public int[] getColors() {
        // getIntArray returns the array's values as resolved colour ints.
        return getResources().getIntArray(R.array.focus_colors);
    }

    @Override
    public void showEvent(String prompt, @ColorInt int color) {
        // eventView is null until onViewCreated has run, so this must not be called earlier.
        eventView.showEvent(prompt, color);
    }

    @Override
    public void clearEvent() {
        eventView.clearEvent();
    }

    @Override
    public void navigateToLowLoadFocusExercise() {
        startActivity(CountdownTimerActivity.newIntent(this, Exercise.FOCUS_LOW_LOAD));
    }

    @Override
    public void navigateToHighLoadFocusExerciseDirections() {
        // true asks FocusHighLoadActivity to show only its directions.
        startActivity(FocusHighLoadActivity.newIntent(this, true));
    }

    @Override
    public void navigateToHighLoadFocusExercise() {
        startActivity(CountdownTimerActivity.newIntent(this, Exercise.FOCUS_HIGH_LOAD));
    }

    @Override
    public void leaveExercise() {
        // The focus title is passed on for the success screen.
        startActivity(SuccessActivity.newRecordingIntent(this, R.string.focus_title));
    }
}
