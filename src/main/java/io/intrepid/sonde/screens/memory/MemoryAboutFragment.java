/*
 * A settings-free about screen for the memory exercise: the factory stores the supplied text under
 * the base class's argument key, and the type hook reports the memory exercise.
 */
package io.intrepid.sonde.screens.memory;

import android.os.Bundle;

import io.intrepid.sonde.base.BaseExerciseAboutFragment;
import io.intrepid.sonde.models.ExerciseTypeEnum;

public class MemoryAboutFragment extends BaseExerciseAboutFragment {
  public static MemoryAboutFragment newInstance(String aboutText) {
    MemoryAboutFragment fragment = new MemoryAboutFragment();
    Bundle args = new Bundle();
    args.putString(ARG_ABOUT_TEXT, aboutText);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected ExerciseTypeEnum getExerciseType() {
    return ExerciseTypeEnum.MEMORY;
  }
}
