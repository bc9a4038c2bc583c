/*
 * Shows the about-this-study screen. It sets the action bar title and up navigation and adds an
 * AboutTheStudyFragment to the container on first creation. It gives the base frame activity one
 * background colour.
 */
package io.intrepid.sonde.screens.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameActivity;

public class AboutTheStudyActivity extends BaseFrameActivity {

    @BindView(R.id.root) RelativeLayout rootView;

    public static Intent newIntent(Context context) {
        return new Intent(context, AboutTheStudyActivity.class);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        final ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the title and up
        // button are skipped then.
        if (actionBar != null) {
            actionBar.setTitle(R.string.about_this_study);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // When the activity is recreated, savedInstanceState is non-null and the fragment manager
        // restores the fragment itself; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            final AboutTheStudyFragment fragment = new AboutTheStudyFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_about_the_study;
    }

    @Override
    protected int[] getBackgroundColors() {
        // A one-element array, so the background uses a single colour.
        return new int[]{R.color.grape_three};
    }
}
