/*
 * Creates the about fragment for the baseline exercises: the text goes into the arguments under
 * the base class key, and the exercise type reported to the base class is always BASELINE.
 */
package io.intrepid.sonde.screens.baseline;

import android.os.Bundle;

import io.intrepid.sonde.base.BaseExerciseAboutFragment;
import io.intrepid.sonde.models.ExerciseTypeEnum;

public class BaselineAboutFragment extends BaseExerciseAboutFragment {

    public static BaselineAboutFragment newInstance(String aboutText) {
        BaselineAboutFragment baselineAboutFragment = new BaselineAboutFragment();

        Bundle args = new Bundle();
        args.putString(ARG_ABOUT_TEXT, aboutText);
        baselineAboutFragment.setArguments(args);

        return baselineAboutFragment;
    }

    @Override
    protected ExerciseTypeEnum getExerciseType() {
        return ExerciseTypeEnum.BASELINE;
    }
}
