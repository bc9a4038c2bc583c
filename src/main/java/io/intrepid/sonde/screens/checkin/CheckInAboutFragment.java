package io.intrepid.sonde.screens.checkin;

import android.os.Bundle;

import io.intrepid.sonde.base.BaseExerciseAboutFragment;
import io.intrepid.sonde.models.ExerciseTypeEnum;

public class CheckInAboutFragment extends BaseExerciseAboutFragment {

  public static CheckInAboutFragment newInstance(String aboutText) {
    CheckInAboutFragment fragment = new CheckInAboutFragment();

    Bundle args = new Bundle();
    // The text goes in the arguments Bundle under ARG_ABOUT_TEXT, so it survives fragment
    // recreation.
    args.putString(ARG_ABOUT_TEXT, aboutText);
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected ExerciseTypeEnum getExerciseType() {
    return ExerciseTypeEnum.CHECK_IN;
  }
}
