/*
 * Builds the timed-recording directions fragment. The title resource and directions text are
 * placed in its arguments bundle under keys inherited from the base fragment class. The arguments
 * bundle is kept by the system when the fragment is recreated.
 */
package io.intrepid.sonde.screens.timedrecording;

import android.os.Bundle;
import android.support.annotation.StringRes;

import io.intrepid.sonde.base.BaseExerciseDirectionsFragment;

public class TimedRecDirectionsFragment extends BaseExerciseDirectionsFragment {

    public static TimedRecDirectionsFragment newInstance(@StringRes int directionsTitleRes, String directionsText) {
        TimedRecDirectionsFragment fragment = new TimedRecDirectionsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE_RES, directionsTitleRes);
        args.putString(ARG_DIRECTIONS_TEXT, directionsText);
        fragment.setArguments(args);
        return fragment;
    }
}
