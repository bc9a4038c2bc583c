/*
 * Fills the about screen layout from the fragment arguments and from the exercise type a subclass
 * supplies. The icon, title and category come from resources on the type, and the about text comes
 * from the arguments. A duration line is built from the type's integer resource and its time unit.
 */
package io.intrepid.sonde.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.intrepid.sonde.R;
import io.intrepid.sonde.models.ExerciseTypeEnum;

/**
 * Displays an exercise's about screen.
 *
 * @see BaseExerciseDirectionsFragment
 */
public abstract class BaseExerciseAboutFragment extends BaseFragment {
  /**
   * Argument key for the about text; onViewCreated reads the arguments bundle directly, so a
   * bundle must be set before the view is created.
   */
  protected static final String ARG_ABOUT_TEXT = "aboutText";

  @BindView(R.id.icon) ImageView iconView;
  @BindView(R.id.title) TextView titleTextView;
  @BindView(R.id.category) TextView categoryTextView;
  @BindView(R.id.about) TextView aboutTextView;
  @BindView(R.id.duration) TextView durationTextView;

  @Override
  protected int getLayoutResourceId() {
    return R.layout.fragment_exercise_about;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Bundle args = getArguments();
    // A missing key gives null, which leaves the about view with no text.
    String aboutText = args.getString(ARG_ABOUT_TEXT);
    ExerciseTypeEnum exerciseType = getExerciseType();

    iconView.setImageResource(exerciseType.iconRes);
    titleTextView.setText(exerciseType.titleRes);
    categoryTextView.setText(exerciseType.categoryRes);
    aboutTextView.setText(aboutText);
    durationTextView.setText(getDurationText(exerciseType));
  }

  /**
   * Reads the number from the type's integer resource and passes it both as the plural quantity
   * and as the format argument, so a MINUTES duration of 1 selects the quantity-one form of
   * duration_mins.
   */
  private String getDurationText(ExerciseTypeEnum exerciseType) {
    Context ctx = getContext();
    int duration = ctx.getResources().getInteger(exerciseType.durationRes);
    String durationText;
    switch (exerciseType.timeUnit) {
      case MINUTES:
        durationText = ctx.getResources()
            .getQuantityString(R.plurals.duration_mins, duration, duration);
        break;
      case SECONDS:
        durationText = ctx.getResources()
            .getQuantityString(R.plurals.duration_secs, duration, duration);
        break;
      // Any other time unit leaves the duration view with an empty string.
      default:
        durationText = "";
    }
    return durationText;
  }

  protected abstract ExerciseTypeEnum getExerciseType();

}
