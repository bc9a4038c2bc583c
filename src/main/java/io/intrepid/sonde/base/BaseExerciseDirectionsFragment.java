/*
 * Fills the directions screen from fragment arguments, a title string resource and the directions
 * text. It also shows an icon that subclasses can change by overriding getIconRes.
 */
package io.intrepid.sonde.base;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.intrepid.sonde.R;

/**
 * Displays an exercise's directions screen.
 *
 * @see BaseExerciseAboutFragment
 */
public abstract class BaseExerciseDirectionsFragment extends BaseFragment {
  protected static final String ARG_DIRECTIONS_TEXT = "directionsText";
  /**
   * Holds a string resource id, not text.
   */
  protected static final String ARG_TITLE_RES = "titleRes";

  @BindView(R.id.icon) ImageView iconView;
  @BindView(R.id.title) TextView titleTextView;
  @BindView(R.id.directions) TextView directionsTextView;

  @Override
  protected int getLayoutResourceId() {
    return R.layout.fragment_exercise_directions;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Bundle args = getArguments();
    int titleRes = args.getInt(ARG_TITLE_RES);
    // The text is read first as a String; if no String is stored under the key, a CharSequence is
    // tried instead, so callers may pass styled text.
    CharSequence directionsText = args.getString(ARG_DIRECTIONS_TEXT);
    if (directionsText != null) {
      directionsTextView.setText(directionsText);
    } else {
      directionsText = args.getCharSequence(ARG_DIRECTIONS_TEXT);
      directionsTextView.setText(directionsText);
    }

    iconView.setImageResource(getIconRes());
    titleTextView.setText(titleRes);
  }

  /**
   * Returns the icon shown on the exercise directions screen.
   *
   * @see BaseExerciseContract.Presenter#getDirectionsTitleRes()
   */
  @DrawableRes
  protected int getIconRes() {
    return R.drawable.img_exercise_directions_primary;
  }
}
