/*
 * Hosts the gender step of account creation. It sets the colours, layout and action bar title,
 * places one GenderFragment in the container, and sends the system back button to that fragment
 * first. The screen is left only when the fragment does not consume the back press.
 */
package io.intrepid.sonde.screens.gender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameActivity;
import io.intrepid.sonde.base.OnBackPressedListener;

public class GenderActivity extends BaseFrameActivity {

  OnBackPressedListener onBackPressedListener;

  public static Intent newIntent(Context context) {
    return new Intent(context, GenderActivity.class);
  }

  @Override
  protected int[] getBackgroundColors() {
      return new int[] { R.color.heather, R.color.dark_lavender };
  }

  @Override
  protected int getLayoutResourceId() {
      return R.layout.activity_gender;
  }

  @Override
  protected void onViewCreated(Bundle savedInstanceState) {
      super.onViewCreated(savedInstanceState);
      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
          actionBar.setTitle(R.string.create_account);
      }

      // The fragment manager restores its fragments after recreation, so a new fragment is added
      // only when none is found in the container, which keeps two copies from being stacked there.
      FragmentManager fm = getSupportFragmentManager();
      Fragment fragment = fm.findFragmentById(R.id.container);

      if (fragment == null) {
          fragment = new GenderFragment();
          fm.beginTransaction().add(R.id.container, fragment).commit();
      }
      onBackPressedListener = (GenderFragment) fragment;
  }

  @Override
  public void onBackPressed() {
    if (onBackPressedListener == null || !onBackPressedListener.onBackPressed()) {
        super.onBackPressed();
    }
  }
}
