/*
 * Shows a completion screen whose action-bar title and detail message both arrive as string
 * resource ids in the launching intent. The three static factories each pick a detail message and
 * share newIntent, which stores both ids as int extras. onViewCreated reads them back under the
 * same keys and applies them after the base class has set up the view. Tapping the bound
 * navigation layout starts the home screen.
 */
package io.intrepid.sonde.screens.activitycomplete;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameActivity;
import io.intrepid.sonde.screens.home.HomeActivity;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class SuccessActivity extends BaseFrameActivity {

    /**
     * Extra keys shared by newIntent and onViewCreated; both values stored under them are string
     * resource ids, not text.
     */
    public static String ARG_TITLE = "title";
    public static String ARG_DETAIL_TEXT = "detail";

    @BindView(R.id.nav_layout)
    SimpleNavigationLayout navigationLayout;

    @BindView(R.id.success_detail_text)
    TextView successDetailText;

    public static Intent newRecordingIntent(Context context, @StringRes int actionBarTitle) {
        return newIntent(context, actionBarTitle, R.string.success_recording_complete);
    }

    public static Intent newParticipationIntent(Context context, @StringRes int actionBarTitle) {
        return newIntent(context, actionBarTitle, R.string.success_activity_complete);
    }

    public static Intent newSetParticipationIntent(Context context, @StringRes int actionBarTitle) {
        Intent intent = newIntent(context, actionBarTitle, R.string.success_activities_complete);
        // Also clears the current task, so this screen becomes the task's root and Back does not
        // return to the finished exercise screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Builds the intent that every public factory returns; newSetParticipationIntent adds its
     * flags to it afterwards.
     */
    private static Intent newIntent(Context context, @StringRes int actionBarTitle, @StringRes int detailText) {
        Intent intent = new Intent(context, SuccessActivity.class);
        intent.putExtra(ARG_TITLE, actionBarTitle);
        intent.putExtra(ARG_DETAIL_TEXT, detailText);
        return intent;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_recording_complete;
    }

    @Override
    protected int[] getBackgroundColors() {
        return new int[] { R.color.pale_sky_blue, R.color.cool_blue };
    }

    @Override
    public void onLayout() {
        super.onLayout();
        navigationLayout.setNoiseBackground(R.color.noise);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        // The values come back with getInt under the same keys newIntent used with
        // putExtra(String, int).
        Bundle bundle = getIntent().getExtras();
        final int actionBarTitle = bundle.getInt(ARG_TITLE);
        final int detailText = bundle.getInt(ARG_DETAIL_TEXT);

        // The int overloads of setTitle and setText are used here, so both values resolve as
        // string resources.
        getSupportActionBar().setTitle(actionBarTitle);
        navigationLayout.setPrimaryText(R.string.back_to_exercises);
        successDetailText.setText(detailText);
    }

    @OnClick(R.id.nav_layout)
    public void navigateToHome() {
        startActivity(HomeActivity.newIntent(this, 1));
    }
}
