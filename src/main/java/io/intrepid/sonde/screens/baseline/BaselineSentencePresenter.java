/*
 * Presenter for the baseline sentence directions screen; it adds only the directions title
 * resource to the exercise behaviour it inherits, and receives its view, configuration and
 * exercise through the constructor.
 */
package io.intrepid.sonde.screens.baseline;

import android.support.annotation.NonNull;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseExercisePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;

class BaselineSentencePresenter extends BaseExercisePresenter<BaselineSentenceContract.View>
    implements BaselineSentenceContract.Presenter {

  BaselineSentencePresenter(@NonNull BaselineSentenceContract.View view,
      @NonNull PresenterConfiguration presenterConfiguration, Exercise exercise) {
    super(view, presenterConfiguration, exercise);
  }

  /**
   * Returns a string resource id, not text, so the caller resolves it to the title string.
   */
  @Override public int getDirectionsTitleRes() {
    return R.string.baseline_sentence_directions_title;
  }
}
