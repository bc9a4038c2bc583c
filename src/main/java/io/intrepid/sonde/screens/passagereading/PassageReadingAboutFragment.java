/*
 * Supplies the about page for the passage-reading exercise: newInstance stores the about text in
 * the fragment's arguments under the inherited ARG_ABOUT_TEXT key, and getExerciseType marks the
 * page as PASSAGE_READING.
 */
package io.intrepid.sonde.screens.passagereading;

import android.os.Bundle;

import io.intrepid.sonde.base.BaseExerciseAboutFragment;
import io.intrepid.sonde.models.ExerciseTypeEnum;

public class PassageReadingAboutFragment extends BaseExerciseAboutFragment {

    public static PassageReadingAboutFragment newInstance(String aboutText) {

        PassageReadingAboutFragment passageReadingAboutFragment = new PassageReadingAboutFragment();

        Bundle args = new Bundle();
        args.putString(ARG_ABOUT_TEXT, aboutText);
        passageReadingAboutFragment.setArguments(args);

        return passageReadingAboutFragment;
    }

    @Override
    protected ExerciseTypeEnum getExerciseType() {
        return ExerciseTypeEnum.PASSAGE_READING;
    }
}
