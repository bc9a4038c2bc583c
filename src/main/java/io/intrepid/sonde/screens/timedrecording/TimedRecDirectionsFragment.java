package io.intrepid.sonde.screens.timedrecording;

import android.os.Bundle;
import android.support.annotation.StringRes;

import io.intrepid.sonde.base.BaseExerciseDirectionsFragment;

/**
 * Directions page for the timed recording exercise.
 */
public class TimedRecDirectionsFragment extends BaseExerciseDirectionsFragment {

    /**
     * The "titleRes" and "directionsText" argument keys must match the keys the base fragment
     * reads.
     */
    public static TimedRecDirectionsFragment newInstance(@StringRes int directionsTitleRes, String directionsText) {
        TimedRecDirectionsFragment fragment = new TimedRecDirectionsFragment();
        Bundle args = new Bundle();
        args.putInt("titleRes", directionsTitleRes);
        args.putString("directionsText", directionsText);
        fragment.setArguments(args);
        return fragment;
    }
}
