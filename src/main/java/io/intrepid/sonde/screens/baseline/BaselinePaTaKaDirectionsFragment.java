package io.intrepid.sonde.screens.baseline;

import android.os.Bundle;
import android.support.annotation.StringRes;

import io.intrepid.sonde.base.BaseExerciseDirectionsFragment;

public class BaselinePaTaKaDirectionsFragment extends BaseExerciseDirectionsFragment {

    /**
     * The title is a resource id and the text is an already resolved string. The keys match the
     * other baseline directions fragments.
     */
    public static BaselinePaTaKaDirectionsFragment newInstance(
            @StringRes int directionsTitleRes, String directionsText) {
        BaselinePaTaKaDirectionsFragment fragment = new BaselinePaTaKaDirectionsFragment();
        Bundle args = new Bundle();
        args.putInt("titleRes", directionsTitleRes);
        args.putString("directionsText", directionsText);
        fragment.setArguments(args);
        return fragment;
    }
}
