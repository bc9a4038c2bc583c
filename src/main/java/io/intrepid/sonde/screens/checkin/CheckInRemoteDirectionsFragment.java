package io.intrepid.sonde.screens.checkin;

import android.os.Bundle;
import android.support.annotation.StringRes;

import io.intrepid.sonde.base.BaseExerciseDirectionsFragment;

public class CheckInRemoteDirectionsFragment extends BaseExerciseDirectionsFragment {

    /**
     * The title resource and text travel as fragment arguments under "titleRes" and
     * "directionsText". Readers of these arguments must use the same keys.
     */
    public static CheckInRemoteDirectionsFragment newInstance(@StringRes int directionsTitleRes, String directionsText) {
        CheckInRemoteDirectionsFragment fragment = new CheckInRemoteDirectionsFragment();

        Bundle args = new Bundle();
        args.putInt("titleRes", directionsTitleRes);
        args.putString("directionsText", directionsText);
        fragment.setArguments(args);

        return fragment;
    }
}
