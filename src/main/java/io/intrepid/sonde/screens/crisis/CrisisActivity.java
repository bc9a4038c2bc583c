/*
 * Hosts a CrisisFragment in the container of its layout, under an action bar titled with
 * crisis_title that shows an up arrow. The background uses a single colour.
 */
package io.intrepid.sonde.screens.crisis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameActivity;

public class CrisisActivity extends BaseFrameActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, CrisisActivity.class);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.crisis_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // A new fragment is built on every creation, but it is added only on first creation. After
        // recreation the fragment manager restores the earlier fragment, and the add is skipped so
        // the container does not get a second copy.
        CrisisFragment crisisFragment = CrisisFragment.newInstance();

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, crisisFragment)
                    .commit();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_crisis;
    }

    @Override
    protected int[] getBackgroundColors() {
        return new int[]{  R.color.grape_two };
    }
}
