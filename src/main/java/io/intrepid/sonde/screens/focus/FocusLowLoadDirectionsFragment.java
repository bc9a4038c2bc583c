/*
 * Directions fragment for the low-load focus exercise. It keeps the title resource and the
 * pre-styled directions text in its arguments Bundle and supplies the easy-focus icon.
 */
package io.intrepid.sonde.screens.focus;

import android.os.Bundle;
import android.support.annotation.StringRes;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseExerciseDirectionsFragment;

public class FocusLowLoadDirectionsFragment extends BaseExerciseDirectionsFragment {

    public static FocusLowLoadDirectionsFragment newInstance(@StringRes int titleRes, CharSequence directionsText) {
        FocusLowLoadDirectionsFragment fragment = new FocusLowLoadDirectionsFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_TITLE_RES, titleRes);
        // Stored as a CharSequence so the colour spans travel with the text.
        args.putCharSequence(ARG_DIRECTIONS_TEXT, directionsText);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getIconRes() {
        return R.drawable.img_exercise_focus_easy_directions_lg;
    }
}
