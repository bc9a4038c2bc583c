/*
 * Hosts the countdown screen. It reads the exercise from its launch intent and, on first creation,
 * puts a countdown fragment for that exercise into the container.
 */
package io.intrepid.sonde.screens.countdowntimer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameActivity;
import io.intrepid.sonde.models.Exercise;

public class CountdownTimerActivity extends BaseFrameActivity {

    public static final String ARG_EXERCISE = "exercise";

    /**
     * Stores the exercise object itself as an extra under ARG_EXERCISE; onViewCreated reads it
     * back with a cast.
     */
    public static Intent newIntent(Context context, Exercise exercise) {
        Intent intent = new Intent(context, CountdownTimerActivity.class);
        intent.putExtra(ARG_EXERCISE, exercise);
        return intent;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_countdown_timer;
    }

    @Override
    protected int[] getBackgroundColors() {
        return new int[]{R.color.grape};
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        Exercise exercise = (Exercise) bundle.get(ARG_EXERCISE);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment countdownTimerFragment = fragmentManager.findFragmentById(R.id.container);
        // After recreation, the framework has already restored the fragment into the container.
        // Adding only when none is found prevents a second copy from stacking on top.
        if (countdownTimerFragment == null) {
            countdownTimerFragment = CountdownTimerFragment.newInstance(exercise);
            fragmentManager.beginTransaction()
                    .add(R.id.container, countdownTimerFragment)
                    .commit();
        }
    }
}
