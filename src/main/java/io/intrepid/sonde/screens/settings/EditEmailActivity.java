/*
 * Hosts the edit email screen. It sets the action bar title and up navigation, adds an
 * EditEmailFragment on first creation only, and gives the base frame activity two background
 * colours.
 */
package io.intrepid.sonde.screens.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameActivity;

public class EditEmailActivity extends BaseFrameActivity {

  public static Intent newIntent(Context context) {
    return new Intent(context, EditEmailActivity.class);
  }

  @Override
  protected void onViewCreated(Bundle savedInstanceState) {
    super.onViewCreated(savedInstanceState);
    final ActionBar actionBar = getSupportActionBar();
    // The action bar may be absent depending on the theme, hence the null check.
    if (actionBar != null) {
      actionBar.setTitle(R.string.edit_email);
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    // Skipped on recreation because the fragment manager restores the existing fragment.
    if (savedInstanceState == null) {
      final EditEmailFragment fragment = new EditEmailFragment();
      getSupportFragmentManager().beginTransaction()
          .add(R.id.container, fragment)
          .commit();
    }
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.activity_edit_email;
  }

  @Override
  protected int[] getBackgroundColors() {
    // Two colour resources, unlike the single colour of the about screen.
    return new int[] { R.color.heather, R.color.dark_lavender };
  }
}
