/*
 * Directions page for remote check-in; it adds only a factory that packs the title and text into
 * arguments under the base directions fragment's keys.
 */
package io.intrepid.sonde.screens.checkin;

import android.os.Bundle;
import android.support.annotation.StringRes;

import io.intrepid.sonde.base.BaseExerciseDirectionsFragment;

public class CheckInRemoteDirectionsFragment extends BaseExerciseDirectionsFragment {

    /**
     * The title resource and text travel as fragment arguments under ARG_TITLE_RES and
     * ARG_DIRECTIONS_TEXT.
     */
    public static CheckInRemoteDirectionsFragment newInstance(@StringRes int directionsTitleRes, String directionsText) {
        CheckInRemoteDirectionsFragment fragment = new CheckInRemoteDirectionsFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_TITLE_RES, directionsTitleRes);
        args.putString(ARG_DIRECTIONS_TEXT, directionsText);
        // Unlike constructor parameters, arguments are restored when the system recreates the
        // fragment.
        fragment.setArguments(args);

        return fragment;
    }
}
