/*
 * Builds the directions fragment for the sentence step, putting the title id and the text under
 * the base class's argument keys.
 */
package io.intrepid.sonde.screens.baseline;

import android.os.Bundle;
import android.support.annotation.StringRes;

import io.intrepid.sonde.base.BaseExerciseDirectionsFragment;

public class BaselineSentenceDirectionsFragment extends BaseExerciseDirectionsFragment {

    /**
     * The title is a resource id and the text is an already resolved string.
     */
    public static BaselineSentenceDirectionsFragment newInstance(
            @StringRes int directionsTitleRes, String directionsText) {
        BaselineSentenceDirectionsFragment fragment = new BaselineSentenceDirectionsFragment();
        Bundle args = new Bundle();
        // Stored as an int and a String, so they must be read back with the matching typed Bundle
        // getters.
        args.putInt(ARG_TITLE_RES, directionsTitleRes);
        args.putString(ARG_DIRECTIONS_TEXT, directionsText);
        fragment.setArguments(args);
        return fragment;
    }
}
