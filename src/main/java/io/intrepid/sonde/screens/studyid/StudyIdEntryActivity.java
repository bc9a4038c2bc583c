/*
 * Hosts StudyIdEntryFragment in its layout's container, with the same two-color background and
 * study-ID title as StudyIdActivity and no logic of its own.
 */
package io.intrepid.sonde.screens.studyid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameActivity;

public class StudyIdEntryActivity extends BaseFrameActivity {

  public static Intent newIntent(Context context) {
    return new Intent(context, StudyIdEntryActivity.class);
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.activity_study_id_entry;
  }

  @Override
  protected int[] getBackgroundColors() {
    return new int[] {R.color.pale_sky_blue, R.color.cool_blue};
  }

  @Override
  protected void onViewCreated(Bundle savedInstanceState) {
    super.onViewCreated(savedInstanceState);
    // After recreation the fragment manager restores the existing fragment, so adding one only on
    // a fresh start avoids stacking a second copy.
    if (savedInstanceState == null) {
      StudyIdEntryFragment studyIdEntryFragment = new StudyIdEntryFragment();
      getSupportFragmentManager()
          .beginTransaction()
          .add(R.id.container, studyIdEntryFragment)
          .commit();
    }

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(R.string.study_id);
    }
  }
}
