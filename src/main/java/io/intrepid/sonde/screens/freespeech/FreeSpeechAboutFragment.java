package io.intrepid.sonde.screens.freespeech;

import android.os.Bundle;

import io.intrepid.sonde.base.BaseExerciseAboutFragment;
import io.intrepid.sonde.models.ExerciseTypeEnum;

/**
 * About page for free speech. The text goes in the arguments bundle under ARG_ABOUT_TEXT so it
 * survives fragment re-creation.
 */
public class FreeSpeechAboutFragment extends BaseExerciseAboutFragment {
    public static FreeSpeechAboutFragment newInstance(String aboutText) {

        FreeSpeechAboutFragment fragment = new FreeSpeechAboutFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ABOUT_TEXT, aboutText);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected ExerciseTypeEnum getExerciseType() {
        return ExerciseTypeEnum.FREE_SPEECH;
    }
}
