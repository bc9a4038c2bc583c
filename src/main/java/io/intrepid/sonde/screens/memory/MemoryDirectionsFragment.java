/*
 * Directions screen for the memory exercise, built only through a factory that packs its title and
 * text into arguments.
 */
package io.intrepid.sonde.screens.memory;

import android.os.Bundle;
import android.support.annotation.StringRes;

import io.intrepid.sonde.base.BaseExerciseDirectionsFragment;

public class MemoryDirectionsFragment extends BaseExerciseDirectionsFragment {
  public static MemoryDirectionsFragment newInstance(@StringRes int directionsTitleRes, String directionsText) {
    MemoryDirectionsFragment fragment = new MemoryDirectionsFragment();
    Bundle args = new Bundle();
    // The keys come from the base fragment, which reads these values back, so they must stay the
    // same on both sides.
    args.putInt(ARG_TITLE_RES, directionsTitleRes);
    args.putString(ARG_DIRECTIONS_TEXT, directionsText);
    fragment.setArguments(args);
    return fragment;
  }
}
