/*
 * Hosts the edit-password screen. The activity sets the action bar title and up arrow, supplies
 * its layout and the two background colors for its base frame, and adds the password fragment to
 * the container on first creation. newIntent gives callers the intent to start it.
 */
package io.intrepid.sonde.screens.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameActivity;

public class EditPasswordActivity extends BaseFrameActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, EditPasswordActivity.class);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.edit_password);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // After recreation the fragment manager restores the existing fragment, so adding only
        // when there is no saved state keeps a second copy from stacking in the container.
        if (savedInstanceState == null) {
            EditPasswordFragment editPasswordFragment = new EditPasswordFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, editPasswordFragment)
                    .commit();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_edit_password;
    }

    @Override
    protected int[] getBackgroundColors() {
        // Two color resources handed to the base frame activity, listed in this order.
        return new int[]{R.color.heather, R.color.dark_lavender};
    }
}
