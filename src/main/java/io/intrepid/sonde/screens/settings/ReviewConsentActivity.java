/*
 * Hosts the consent-review screen. The layout supplies a container, and on a fresh start the
 * activity adds a ReviewConsentFragment to it. The action bar gets an up arrow and a title from a
 * string resource, and the screen uses one background colour.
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

public class ReviewConsentActivity extends BaseFrameActivity {
    @BindView(R.id.root)
    RelativeLayout rootView;

    /**
     * Callers start the screen through this intent and pass no extras, so the fragment gets
     * nothing from the intent.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, ReviewConsentActivity.class);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        // The action bar can be absent, for example under a theme without one, so the title and up
        // arrow are set only when it exists.
        if (actionBar != null) {
            actionBar.setTitle(R.string.consent);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // A fragment is added only on a first creation. After recreation the fragment manager
        // restores the existing one, and adding again would stack a second copy in the container.
        if (null == savedInstanceState) {
            ReviewConsentFragment reviewConsentFragment = new ReviewConsentFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, reviewConsentFragment)
                    .commit();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_review_consent;
    }

    @Override
    protected int[] getBackgroundColors() {
        return new int[] {R.color.grape_three};
    }
}
