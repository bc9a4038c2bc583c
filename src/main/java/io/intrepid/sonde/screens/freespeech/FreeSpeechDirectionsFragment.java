/*
 * Builds a directions fragment with its title resource and text stored in the arguments bundle
 * under the base class's keys, so both are kept when the fragment is re-created.
 */
package io.intrepid.sonde.screens.freespeech;

import android.os.Bundle;
import android.support.annotation.StringRes;

import io.intrepid.sonde.base.BaseExerciseDirectionsFragment;

public class FreeSpeechDirectionsFragment extends BaseExerciseDirectionsFragment {
    public static FreeSpeechDirectionsFragment newInstance(@StringRes int titleResId, String text) {

        FreeSpeechDirectionsFragment fragment = new FreeSpeechDirectionsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE_RES, titleResId);
        args.putString(ARG_DIRECTIONS_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }
}
