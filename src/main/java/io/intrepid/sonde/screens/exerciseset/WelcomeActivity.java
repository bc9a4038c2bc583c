/*
 * Welcome screen for an exercise set. It inflates activity_welcome, titles the action bar and
 * labels the navigation button, then sends taps on the panel to a WelcomePresenter it creates
 * itself. The presenter calls back through the WelcomeContract.View methods to check Wi‑Fi, show
 * the Wi‑Fi alert and navigate into the set with an exercise type id. navigationLayout is filled
 * by the generated WelcomeActivity_ViewBinding.
 */
package io.intrepid.sonde.screens.exerciseset;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameMvpActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.ui.SimpleNavigationLayout;
import io.intrepid.sonde.utils.NavUtils;
import io.intrepid.sonde.utils.NetUtils;

public class WelcomeActivity extends BaseFrameMvpActivity<WelcomeContract.Presenter> implements WelcomeContract.View {

    @BindView(R.id.nav_layout) SimpleNavigationLayout navigationLayout;

    public static Intent newIntent(Context context) {
        return new Intent(context, WelcomeActivity.class);
    }

    @NonNull
    @Override
    public WelcomeContract.Presenter createPresenter(PresenterConfiguration presenterConfiguration) {
        // Passes this activity as the view, so the presenter calls back into the View methods
        // below.
        return new WelcomePresenter(this, presenterConfiguration);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme gives no action bar, so the title is set
        // only when one exists.
        if (actionBar != null) {
            actionBar.setTitle(R.string.exercise_sets_welcome_title);
        }

        navigationLayout.setPrimaryText(R.string.lets_begin);
    }

    @Override
    protected int[] getBackgroundColors() {
        // These are colour resource ids, heather then dark lavender, not resolved colour ints.
        return new int[]{
                R.color.heather,
                R.color.dark_lavender
        };
    }

    @Override
    public void onLayout() {
        // The base layout pass runs first, and the noise background is applied after it.
        super.onLayout();
        navigationLayout.setNoiseBackground(R.color.noise);
    }

    /**
     * The generated binding attaches this to the whole panel_layout view through a debouncing
     * listener, so rapid repeat taps are dropped.
     */
    @OnClick(R.id.panel_layout)
    public void getStartedClicked() {
        presenter.getStartedClicked();
    }

    @Override
    public void navigateToExerciseSet(String exerciseTypeId) {
        NavUtils.navigateWithinExerciseSet(this, exerciseTypeId);
    }

    @Override
    public void showWifiAlert() {
        // The presenter decides when this runs and records the alert as seen first.
        new AlertDialog.Builder(this, R.style.AlertDialog)
                .setMessage(R.string.alert_activate_wifi)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    // An AlertDialog closes itself after a button click, so OK needs no further
                    // action here.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    @Override
    public boolean isConnectedToWifi() {
        // Uses the activity as the Context for the Wi‑Fi check.
        return NetUtils.isConnectedToWifi(this);
    }
}
