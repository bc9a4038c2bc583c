/*
 * Creates the sentence reading directions fragment by packing a title string resource and the
 * directions text into an arguments Bundle, under keys taken from the base directions fragment.
 */
package io.intrepid.sonde.screens.sentencereading;

import android.os.Bundle;
import android.support.annotation.StringRes;

import io.intrepid.sonde.base.BaseExerciseDirectionsFragment;

public class SentenceReadingDirectionsFragment extends BaseExerciseDirectionsFragment {

    /**
     * The title resource and text travel in the arguments Bundle so they survive fragment
     * recreation.
     */
    public static SentenceReadingDirectionsFragment newInstance(@StringRes int directionsTitleRes, String directionsText) {
        SentenceReadingDirectionsFragment fragment = new SentenceReadingDirectionsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TITLE_RES, directionsTitleRes);
        bundle.putString(ARG_DIRECTIONS_TEXT, directionsText);
        // Arguments are attached before the fragment is returned, so they are already in place
        // when a caller adds it in a transaction.
        fragment.setArguments(bundle);

        return fragment;
    }
}
