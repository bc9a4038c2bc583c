package io.intrepid.sonde.screens.focus;

import android.os.Bundle;

import io.intrepid.sonde.base.BaseExerciseAboutFragment;
import io.intrepid.sonde.models.ExerciseTypeEnum;

public class FocusAboutFragment extends BaseExerciseAboutFragment {

    /**
     * The text travels in the arguments Bundle under ARG_ABOUT_TEXT, so it survives the fragment
     * being re-created.
     */
    public static FocusAboutFragment newInstance(String aboutText) {
        FocusAboutFragment fragment = new FocusAboutFragment();

        Bundle args = new Bundle();
        args.putString(ARG_ABOUT_TEXT, aboutText);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected ExerciseTypeEnum getExerciseType() {
        return ExerciseTypeEnum.FOCUS;
    }
}
