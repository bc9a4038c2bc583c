/*
 * Hosts a CrisisCallFragment in the container of its layout, using the same titled, up-enabled
 * action bar and single background colour as CrisisActivity.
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

public class CrisisCallActivity extends BaseFrameActivity {

    /**
     * Bound by ButterKnife from the root id of this activity's layout.
     */
    @BindView(R.id.root) RelativeLayout rootView;

    public static Intent newIntent(Context context) {
        return new Intent(context, CrisisCallActivity.class);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.crisis_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        CrisisCallFragment crisisCallFragment = new CrisisCallFragment();

        // The add happens only when there is no saved state, because the fragment manager
        // re-attaches the existing fragment after recreation. The instance built just above is
        // simply discarded in that case.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, crisisCallFragment)
                    .commit();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_crisis_call;
    }

    @Override
    protected int[] getBackgroundColors() {
        return new int[]{  R.color.grape_two };
    }
}
