/*
 * Presenter for the sentence reading directions screen. It passes the view, configuration and
 * exercise to the base exercise presenter and overrides only the directions title.
 */
package io.intrepid.sonde.screens.sentencereading;

import android.support.annotation.NonNull;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseExercisePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;

class SentenceReadingPresenter extends BaseExercisePresenter<SentenceReadingContract.View>
                               implements SentenceReadingContract.Presenter {

        SentenceReadingPresenter(@NonNull SentenceReadingContract.View view,
                                       @NonNull PresenterConfiguration configuration,
                                       Exercise exercise) {
                super(view, configuration, exercise);
        }

        @Override
        public int getDirectionsTitleRes() {
                // Returns the generic directions string whatever exercise value reached the
                // constructor, so the title does not vary per exercise.
                return R.string.directions;
        }
}
