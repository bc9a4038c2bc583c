/*
 * Starts the activity for an exercise type id, to move on within an exercise set. The id is
 * resolved through ExerciseTypeEnum.getExerciseType. If it resolves to no type, the success screen
 * for set participation opens with the exercise_set_title string. Each type with a case opens its
 * own activity through that activity's newIntent. Six of these pass true and three take only the
 * context. A type with no case starts nothing.
 */
package io.intrepid.sonde.utils;

import android.content.Context;

import io.intrepid.sonde.R;
import io.intrepid.sonde.models.ExerciseTypeEnum;
import io.intrepid.sonde.screens.activitycomplete.SuccessActivity;
import io.intrepid.sonde.screens.baseline.BaselineAhhhActivity;
import io.intrepid.sonde.screens.checkin.CheckInActivity;
import io.intrepid.sonde.screens.checkin.CheckInRemoteActivity;
import io.intrepid.sonde.screens.focus.FocusLowLoadActivity;
import io.intrepid.sonde.screens.freespeech.FreeSpeechActivity;
import io.intrepid.sonde.screens.memory.MemoryActivity;
import io.intrepid.sonde.screens.passagereading.PassageReadingActivity;
import io.intrepid.sonde.screens.sentencereading.SentenceReadingActivity;
import io.intrepid.sonde.screens.timedrecording.TimedRecActivity;

public class NavUtils {

    public static void navigateWithinExerciseSet(Context context, String exerciseTypeId) {
        ExerciseTypeEnum exerciseType = ExerciseTypeEnum.getExerciseType(exerciseTypeId);
        // A null result ends the set by showing the success screen in place of another exercise.
        if (exerciseType == null) {
            context.startActivity(SuccessActivity.newSetParticipationIntent(context,
                R.string.exercise_set_title));
        } else {
            switch (exerciseType) {
                case BASELINE:
                    // The same true argument goes to all six of these activities; what it means is
                    // decided inside each one's newIntent.
                    context.startActivity(BaselineAhhhActivity.newIntent(context, true));
                    break;
                case PASSAGE_READING:
                    context.startActivity(PassageReadingActivity.newIntent(context, true));
                    break;
                case CHECK_IN:
                    context.startActivity(CheckInActivity.newIntent(context, true));
                    break;
                case FREE_SPEECH:
                    context.startActivity(FreeSpeechActivity.newIntent(context, true));
                    break;
                case FOCUS:
                    context.startActivity(FocusLowLoadActivity.newIntent(context, true));
                    break;
                case MEMORY:
                    context.startActivity(MemoryActivity.newIntent(context, true));
                    break;
                case TIMED_RECORDING:
                    // These three factories take only the context, with no flag.
                    context.startActivity(TimedRecActivity.newIntent(context));
                    break;
                case SENTENCE_READING:
                    context.startActivity(SentenceReadingActivity.newIntent(context));
                    break;
                case CHECK_IN_REMOTE:
                    context.startActivity(CheckInRemoteActivity.newIntent(context));
                    break;
                // A type with no case starts no activity, so the current screen stays in front.
                default:
                    break;
            }
        }
    }
}
