package io.intrepid.sonde.screens.baseline;

import android.os.Bundle;
import android.support.annotation.StringRes;

import io.intrepid.sonde.base.BaseExerciseDirectionsFragment;

public class BaselineSentenceDirectionsFragment extends BaseExerciseDirectionsFragment {

    /**
     * The title is a resource id and the text is an already resolved string. The keys match the
     * other baseline directions fragments.
     */
    public static BaselineSentenceDirectionsFragment newInstance(
            @StringRes int directionsTitleRes, String directionsText) {
        BaselineSentenceDirectionsFragment fragment = new BaselineSentenceDirectionsFragment();
        Bundle args = new Bundle();
        args.putInt("titleRes", directionsTitleRes);
        args.putString("directionsText", directionsText);
        fragment.setArguments(args);
        return fragment;
    }
}
