/*
 * Carries the passage-reading directions into a BaseExerciseDirectionsFragment: newInstance puts
 * the title string resource and the directions text into the argument bundle under the inherited
 * keys. The empty public constructor lets Android recreate the fragment, together with its
 * arguments, after a restore.
 */
package io.intrepid.sonde.screens.passagereading;

import android.os.Bundle;
import android.support.annotation.StringRes;

import io.intrepid.sonde.base.BaseExerciseDirectionsFragment;

public class PassageReadingDirectionsFragment extends BaseExerciseDirectionsFragment {

    public PassageReadingDirectionsFragment() {
        // Required empty public constructor
    }

    public static PassageReadingDirectionsFragment newInstance(@StringRes int directionsTitleRes, String directionsText) {
        PassageReadingDirectionsFragment fragment = new PassageReadingDirectionsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE_RES, directionsTitleRes);
        args.putString(ARG_DIRECTIONS_TEXT, directionsText);
        fragment.setArguments(args);
        return fragment;
    }
}
