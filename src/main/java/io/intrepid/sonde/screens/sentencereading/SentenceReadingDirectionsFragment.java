package io.intrepid.sonde.screens.sentencereading;

import android.os.Bundle;
import android.support.annotation.StringRes;

import io.intrepid.sonde.base.BaseExerciseDirectionsFragment;

public class SentenceReadingDirectionsFragment extends BaseExerciseDirectionsFragment {

    /**
     * The title resource and text travel in the arguments Bundle so they survive fragment
     * recreation. The keys "titleRes" and "directionsText" must match the keys read back.
     */
    public static SentenceReadingDirectionsFragment newInstance(@StringRes int directionsTitleRes, String directionsText) {
        SentenceReadingDirectionsFragment fragment = new SentenceReadingDirectionsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("titleRes", directionsTitleRes);
        bundle.putString("directionsText", directionsText);
        fragment.setArguments(bundle);

        return fragment;
    }
}
