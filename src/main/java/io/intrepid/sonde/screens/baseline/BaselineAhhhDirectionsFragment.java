/*
 * Builds the directions fragment for the ahhh step, passing the title id and the directions text
 * to the base class under its argument keys.
 */
package io.intrepid.sonde.screens.baseline;

import android.os.Bundle;
import android.support.annotation.StringRes;

import io.intrepid.sonde.base.BaseExerciseDirectionsFragment;

public class BaselineAhhhDirectionsFragment extends BaseExerciseDirectionsFragment {

    /**
     * The title is a resource id and the text is an already resolved string.
     */
    public static BaselineAhhhDirectionsFragment newInstance(
            @StringRes int directionsTitleRes, String directionsText) {
        BaselineAhhhDirectionsFragment fragment = new BaselineAhhhDirectionsFragment();
        Bundle args = new Bundle();
        // Stored with putInt and putString, so they must be read back with the matching typed
        // Bundle getters.
        args.putInt(ARG_TITLE_RES, directionsTitleRes);
        args.putString(ARG_DIRECTIONS_TEXT, directionsText);
        fragment.setArguments(args);
        return fragment;
    }
}
