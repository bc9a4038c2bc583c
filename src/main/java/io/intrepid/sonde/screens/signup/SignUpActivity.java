package io.intrepid.sonde.screens.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameActivity;
import io.intrepid.sonde.base.OnBackPressedListener;

public class SignUpActivity extends BaseFrameActivity {

  OnBackPressedListener onBackPressedListener;

  public static Intent newIntent(Context context) {
    return new Intent(context, SignUpActivity.class);
  }

  @Override
  protected int[] getBackgroundColors() {
    return new int[] { R.color.heather, R.color.dark_lavender };
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.activity_sign_up;
  }

  @Override
  protected void onViewCreated(Bundle savedInstanceState) {
    super.onViewCreated(savedInstanceState);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(R.string.create_account);
    }

    FragmentManager fm = getSupportFragmentManager();
    Fragment fragment = fm.findFragmentById(R.id.container);

    // On recreation the fragment manager has already restored the fragment, so a new one is added
    // only on first creation.
    if (fragment == null) {
      fragment = new SignUpFragment();
      fm.beginTransaction().add(R.id.container, fragment).commit();
    }
    // Routes back presses to the fragment, so it can step back from the later steps first.
    onBackPressedListener = (SignUpFragment) fragment;
  }

  @Override
  public void onBackPressed() {
    if (onBackPressedListener == null || !onBackPressedListener.onBackPressed()) {
      super.onBackPressed();
    }
  }
}
