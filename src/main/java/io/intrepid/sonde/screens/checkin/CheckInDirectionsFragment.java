package io.intrepid.sonde.screens.checkin;

import android.os.Bundle;
import android.support.annotation.StringRes;

import io.intrepid.sonde.base.BaseExerciseDirectionsFragment;

public class CheckInDirectionsFragment extends BaseExerciseDirectionsFragment {
  public static CheckInDirectionsFragment newInstance(@StringRes int directionsTitleRes,
      String directions) {
    // Builds a directions fragment whose title resource and text are kept in its arguments Bundle,
    // so they survive fragment recreation.
    CheckInDirectionsFragment fragment = new CheckInDirectionsFragment();

    Bundle args = new Bundle();
    // Stored as an int resource id, not resolved text.
    args.putInt(ARG_TITLE_RES, directionsTitleRes);
    args.putString(ARG_DIRECTIONS_TEXT, directions);
    fragment.setArguments(args);

    return fragment;
  }
}
