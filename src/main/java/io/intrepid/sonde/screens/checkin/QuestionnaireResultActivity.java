/*
 * Shows a questionnaire result chosen by the index passed in the launch intent. The presenter
 * looks the result up and switches the screen between two states. The result state shows the
 * excerpt, the take-action text and a learn-more button. The learn-more state shows the score
 * explanation and a back-to-exercises button. Clicks and back presses go to the presenter, which
 * calls back into the navigate methods to open HomeActivity with different arguments.
 */
package io.intrepid.sonde.screens.checkin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameMvpActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.screens.home.HomeActivity;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class QuestionnaireResultActivity extends BaseFrameMvpActivity<QuestionnaireResultContract.Presenter> implements QuestionnaireResultContract.View {
    /**
     * Intent extra key for the result index, read back in onViewCreated.
     */
    public static final String ARG_RESULT_INDEX = "result_index";

    @BindView(R.id.root) RelativeLayout rootView;
    @BindView(R.id.nav_layout) SimpleNavigationLayout navigationLayout;
    @BindView(R.id.excerpt_text_view) TextView excerptText;
    @BindView(R.id.take_action_text_view) TextView takeActionText;
    @BindView(R.id.learn_more_text_view) TextView learnMoreButton;
    @BindView(R.id.back_to_exercises_text_view) TextView backToExercisesButton;

    public static Intent newIntent(Context context, int resultIdx) {
        Intent intent = new Intent(context, QuestionnaireResultActivity.class);
        intent.putExtra(ARG_RESULT_INDEX, resultIdx);
        return intent;
    }

    @Override
    @NonNull
    public QuestionnaireResultContract.Presenter createPresenter(PresenterConfiguration configuration) {
        return new QuestionnaireResultPresenter(this, configuration);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_questionnaire_result;
    }

    @Override
    protected int[] getBackgroundColors() {
        return new int[]{R.color.pale_teal, R.color.greeny_blue};
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // A missing extra defaults to index 0.
        int resultIdx = getIntent().getIntExtra(ARG_RESULT_INDEX, 0);

        ActionBar actionBar = getSupportActionBar();
        // The action bar may be absent, so the title and up button are set only when it exists.
        if (actionBar != null) {
            actionBar.setTitle(R.string.results);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        navigationLayout.setPrimaryText(R.string.view_resources);

        // Called last, once the nav button is labelled; the presenter answers with showResultUi.
        presenter.getResult(resultIdx);
    }

    @Override
    public void onLayout() {
        super.onLayout();

        navigationLayout.setNoiseBackground(R.color.noise);
    }

    @Override
    public void showResultUi(String excerpt, String takeAction) {
        excerptText.setText(excerpt);
        takeActionText.setText(takeAction);

        // The result state offers learn more and hides the back-to-exercises button;
        // showLearnMoreUi swaps the two.
        learnMoreButton.setVisibility(View.VISIBLE);
        backToExercisesButton.setVisibility(View.GONE);
    }

    @Override
    public void showLearnMoreUi(String learnMore) {
        excerptText.setText(learnMore);
        // The take-action text is cleared so only the explanation shows.
        takeActionText.setText("");

        learnMoreButton.setVisibility(View.GONE);
        backToExercisesButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateToHome() {
        // Both navigations open HomeActivity and differ only in the int argument: 1 here, 2 for
        // resources.
        startActivity(HomeActivity.newIntent(this, 1));
    }

    @Override
    public void navigateToResources() {
        startActivity(HomeActivity.newIntent(this, 2));
    }

    @OnClick(R.id.learn_more_text_view)
    public void learnMoreClicked() {
        presenter.learnMoreClicked();
    }

    @OnClick(R.id.back_to_exercises_text_view)
    public void backToExercisesClicked() {
        presenter.backToExercisesClicked();
    }

    @OnClick(R.id.nav_layout)
    public void primaryNavButtonClicked() {
        presenter.onNavButtonClicked();

    }

    @Override
    public void onBackPressed() {
        // The presenter consumes back while in learn-more mode and returns to the result;
        // otherwise the normal back handling closes the screen.
        if (!presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
