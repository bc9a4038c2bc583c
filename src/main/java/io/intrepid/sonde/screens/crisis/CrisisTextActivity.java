/*
 * Hosts a CrisisTextFragment in the container of its layout, using the same titled, up-enabled
 * action bar and single background colour as the other crisis activities.
 */
package io.intrepid.sonde.screens.crisis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameActivity;

public class CrisisTextActivity extends BaseFrameActivity {

    @BindView(R.id.root) RelativeLayout rootView;

    public static Intent newIntent(Context context) {
        return new Intent(context, CrisisTextActivity.class);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.crisis_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        CrisisTextFragment crisisTextFragment = new CrisisTextFragment();

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the one already present, and the new instance is unused.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, crisisTextFragment)
                    .commit();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_crisis_text;
    }

    @Override
    protected int[] getBackgroundColors() {
        return new int[]{  R.color.grape_two };
    }
}
