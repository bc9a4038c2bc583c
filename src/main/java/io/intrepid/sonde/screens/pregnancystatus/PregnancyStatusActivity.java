/*
 * Shows a screen where the user picks one of three pregnancy-status panels, and a Next control
 * acts only once a panel is chosen. Panel clicks reach the presenter through a subscription that
 * exists only between onStart and onStop. The presenter keeps the selected index, enables or
 * disables the navigation layout, and on Next calls back navigateToDueDate or navigateToSignUp.
 * The index is written to the saved-state bundle and restored when the activity is recreated, with
 * -1 meaning nothing is chosen.
 */
package io.intrepid.sonde.screens.pregnancystatus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameMvpActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.screens.duedate.DueDateActivity;
import io.intrepid.sonde.screens.signup.SignUpActivity;
import io.intrepid.sonde.ui.SelectionPanelGroupLayout;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class PregnancyStatusActivity extends BaseFrameMvpActivity<PregnancyStatusContract.Presenter>
        implements PregnancyStatusContract.View {

    @BindView(R.id.root)
    RelativeLayout rootView;

    @BindView(R.id.nav_layout)
    SimpleNavigationLayout navigationLayout;

    @BindView(R.id.selection_panel_group_layout)
    SelectionPanelGroupLayout selectionPanelGroupLayout;

    /**
     * Created in onStart and released in onStop; while it lives, it forwards each clicked panel
     * index to the presenter.
     */
    private Subscription panelSelectedSubscription;

    /**
     * Bundle key under which the presenter's selected index is saved and read back.
     */
    private static final String STATE_POSITION_SELECTED = "positionSelected";

    public static Intent newIntent(Context context) {
        return new Intent(context, PregnancyStatusActivity.class);
    }

    @Override
    @NonNull
    public PregnancyStatusContract.Presenter createPresenter(PresenterConfiguration configuration) {
        return new PregnancyStatusPresenter(this, configuration);
    }

    @Override
    protected int[] getBackgroundColors() {
        return new int[]{R.color.pale_sky_blue, R.color.cool_blue};
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_pregnancy_status;
    }

    @Override
    public void onLayout() {
        super.onLayout();
        navigationLayout.setNoiseBackground(R.color.noise);

    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        // The order of the labels defines the indices the presenter switches on: 0 is the
        // currently-pregnant text, 1 the was-pregnant text and 2 the not-pregnant text.
        List<Integer> panelStrings = new ArrayList<>();
        panelStrings.add(R.string.currently_pregnant_text);
        panelStrings.add(R.string.was_pregnant_text);
        panelStrings.add(R.string.not_pregnant_text);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.create_account);
        }
        navigationLayout.setPrimaryText(R.string.next);
        selectionPanelGroupLayout.setOrientation(LinearLayout.VERTICAL);
        selectionPanelGroupLayout.setLabels(panelStrings);

        // -1 marks no selection, and a fresh start keeps it, so the presenter disables the nav bar
        // until a panel is clicked.
        int positionSelected = -1;
        if (savedInstanceState != null) {
            positionSelected = savedInstanceState.getInt(STATE_POSITION_SELECTED);
            // Only a real index is highlighted again; a saved -1 leaves every panel unselected.
            if (positionSelected >= 0) {
                selectionPanelGroupLayout.setPanelSelected(positionSelected);
            }
        }
        // The presenter calls setNavBarEnabled on navigationLayout at once, so a restored 1
        // enables Next and -1 disables it.
        presenter.setPositionSelected(positionSelected);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the presenter's index rather than asking the panel group, so the value restored in
        // onViewCreated is whatever the last click set.
        outState.putInt(STATE_POSITION_SELECTED, presenter.getPositionSelected());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribed again on every start, so clicks that happen while the activity is stopped
        // never reach the presenter.
        panelSelectedSubscription = selectionPanelGroupLayout.getItemClicks().subscribe(
                position -> presenter.setPositionSelected(position));
    }

    @Override
    public void onStop() {
        super.onStop();
        panelSelectedSubscription.unsubscribe();
    }

    /**
     * Bound to the view with id panel_layout; the presenter decides whether anything happens.
     */
    @OnClick(R.id.panel_layout)
    public void onNextClicked() {
        presenter.onNextClicked();
    }

    @Override
    public void setNavBarEnabled(boolean enabled) {
        navigationLayout.setEnabled(enabled);
    }

    @Override
    public void navigateToDueDate() {
        startActivity(DueDateActivity.newIntent(this));
    }

    @Override
    public void navigateToSignUp() {
        startActivity(SignUpActivity.newIntent(this));
    }

}
