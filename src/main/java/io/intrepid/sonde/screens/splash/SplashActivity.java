package io.intrepid.sonde.screens.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameMvpActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.ConsentSection;
import io.intrepid.sonde.screens.consent.ConsentActivity;
import io.intrepid.sonde.screens.home.HomeActivity;
import io.intrepid.sonde.screens.login.LoginActivity;
import io.intrepid.sonde.screens.onboarding.OnboardingActivity;
import io.intrepid.sonde.screens.studyid.StudyIdActivity;
import io.intrepid.sonde.services.LogOutService;
import io.intrepid.sonde.services.TestResultsExportService;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

import java.util.ArrayList;

/**
 * Entry screen. It shows the splash, then either routes a logged-in user onward or reveals the
 * log-in and get-started controls.
 */
public class SplashActivity extends BaseFrameMvpActivity<SplashContract.Presenter> implements SplashContract.View {
    public static final String EXTRA_SKIP_SPLASH = "skipSplash";

    private static final int INTRO_VIEWS_ANIM_DURATION = 1_000;

    @BindView(R.id.splash_layout) View splashLayout;
    @BindView(R.id.log_in_layout) View logInLayout;
    @BindView(R.id.log_in_button) Button logInButton;
    @BindView(R.id.nav_layout) SimpleNavigationLayout navigationLayout;

    @Override
    @NonNull
    public SplashContract.Presenter createPresenter(PresenterConfiguration presenterConfiguration) {
        return new SplashPresenter(this, presenterConfiguration);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int[] getBackgroundColors() {
        return new int[]{R.color.pale_teal, R.color.greeny_blue};
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        Intent launchIntent = getIntent();
        // Only a launch intent with a "type" extra reports a notification. Without it the
        // presenter is not told anything.
        if (launchIntent.hasExtra("type")) {
            String type = launchIntent.getStringExtra("type");
            presenter.setNotificationReceived(type);
        }

        // Defaults to false, so a plain launch plays the full splash.
        presenter.setSkipSplash(getIntent().getBooleanExtra(EXTRA_SKIP_SPLASH, false));
        frame.hideToolbarLayout();
        navigationLayout.setPrimaryText(R.string.lets_get_started);
        // Hidden so it can slide in. The intro animation's start listener or showEntryUi makes it
        // visible again.
        navigationLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void navigateToLogIn() {
        startActivity(LoginActivity.newIntent(this));
    }

    @Override
    public void navigateToOnboarding() {
        startActivity(OnboardingActivity.newIntent(this));
    }

    @Override
    public void navigateToHome() {
        // Home and study ID finish this activity, so Back does not return to the splash. Log-in,
        // onboarding and consent leave it on the stack.
        startActivity(HomeActivity.newIntent(this, 1));
        finish();
    }

    @Override
    public void navigateToStudyId() {
        startActivity(StudyIdActivity.newIntent(this));
        finish();
    }

    @Override
    public void exportExtantResults() {
        startService(TestResultsExportService.newIntent(this));
    }

    @Override
    public void logOut() {
        startService(new Intent(this, LogOutService.class));
    }

    @Override
    public void navigateToConsent(ArrayList<ConsentSection> sections) {
        startActivity(ConsentActivity.newIntent(this, sections, null));
    }

    @Override
    public void performIntroduceViewsAnim() {
        // Moves the splash up by half the navigation layout's height, e.g. a 200 px layout ends it
        // at -100 px. fillAfter holds that end position, because a view animation does not move
        // the view itself.
        Animation splashUp = new TranslateAnimation(0, 0,
                0, -navigationLayout.getMeasuredHeight() * 0.5f);
        splashUp.setDuration(INTRO_VIEWS_ANIM_DURATION);
        splashUp.setFillAfter(true);
        splashLayout.startAnimation(splashUp);

        // Starts one full height below its place and slides up into it. Visibility is restored
        // only when the animation starts, so the layout never shows unmoved.
        Animation navigationUp = new TranslateAnimation(0, 0, navigationLayout.getMeasuredHeight(), 0);
        navigationUp.setDuration(INTRO_VIEWS_ANIM_DURATION);
        navigationUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                navigationLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) { }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        navigationLayout.startAnimation(navigationUp);

        // Fades the log-in controls from transparent to opaque. They become visible as the fade
        // begins.
        Animation logInFade = new AlphaAnimation(0, 1);
        logInFade.setDuration(INTRO_VIEWS_ANIM_DURATION);
        logInFade.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                logInLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) { }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        logInLayout.startAnimation(logInFade);
    }

    @Override
    public void showEntryUi() {
        // We need to wait until both views will be measured
        splashLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the offset apply once, not on every later
                // layout pass.
                splashLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Same end offset as performIntroduceViewsAnim, so skipping the splash gives the
                // same final layout with no animation.
                splashLayout.setTranslationY(-navigationLayout.getMeasuredHeight() * 0.5f);
            }
        });
        logInLayout.setVisibility(View.VISIBLE);
        navigationLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLayout() {
        super.onLayout();

        // Reapplied on each layout pass of the frame.
        navigationLayout.setNoiseBackground(R.color.noise);
    }

    @OnClick(R.id.log_in_button)
    public void logInClicked() {
        presenter.logInClicked();
    }

    @OnClick(R.id.panel_layout)
    public void getStartedClicked() {
        presenter.getStartedClicked();
    }
}
