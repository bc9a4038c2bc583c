/*
 * Hosts the onboarding pager and keeps the bottom bar, arrows and page dots matched to the
 * selected page, using three bar states: welcome, expect and privacy. Page selections and arrow
 * taps, together with the pager's current index, go to the presenter. The presenter answers by
 * choosing one of the three set…ScreenUi methods, by moving the pager with navigateToPage, or by
 * opening the study-id or log-in screen. The initial bar state is set directly in onViewCreated
 * and does not come from the presenter.
 */
package io.intrepid.sonde.screens.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameMvpActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.screens.login.LoginActivity;
import io.intrepid.sonde.screens.studyid.StudyIdActivity;
import io.intrepid.sonde.ui.PagerDotsLayout;
import io.intrepid.sonde.utils.ViewUtils;

public class OnboardingActivity extends BaseFrameMvpActivity<OnboardingContract.Presenter>
        implements OnboardingContract.View {

    @BindView(R.id.log_in_layout)
    View logInLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.bottom_button)
    RelativeLayout bottomBar;
    @BindView(R.id.nav_layout_noise)
    ImageView navLayoutNoise;
    @BindView(R.id.pagerDotsLayout)
    PagerDotsLayout pagerDotsLayout;
    @BindView(R.id.next_text_view)
    TextView nextText;
    @BindView(R.id.next_detail_text_view)
    TextView nextPageText;
    @BindView(R.id.lets_get_started_text_view)
    TextView letsGetStartedText;
    @BindView(R.id.arrow_button_previous)
    ImageView arrowButtonPrevious;
    @BindView(R.id.arrow_button_next)
    ImageView arrowButtonNext;

    /**
     * Built once in onViewCreated; null before that runs.
     */
    OnboardingPagerAdapter onboardingPagerAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, OnboardingActivity.class);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        ViewUtils.addStatusBarMargin(this, logInLayout);
        onboardingPagerAdapter = new OnboardingPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(onboardingPagerAdapter);
        // Set before the page-change listener is attached, so this first selection never reaches
        // the presenter; setWelcomeScreenUi below sets the bar state for it instead.
        pager.setCurrentItem(OnboardingPresenter.INITIAL_POSITION);
        // Keeps pages up to two positions on either side of the current one attached instead of
        // destroying their views.
        pager.setOffscreenPageLimit(2);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Fires for swipes and also for navigateToPage, since setCurrentItem reports a
                // changed position here. That means every page change passes through the
                // presenter, which picks the bar state in one place.
                presenter.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // One dot per page. The adapter's page count uses the same SCREEN_COUNT.
        pagerDotsLayout.setPagerDots(OnboardingPresenter.SCREEN_COUNT);
        setWelcomeScreenUi();
    }

    @Override
    public void onLayout() {
        super.onLayout();
        ViewUtils.setNoiseBackground(navLayoutNoise, R.color.noise);
    }

    @NonNull
    @Override
    public OnboardingContract.Presenter createPresenter(PresenterConfiguration configuration) {
        return new OnboardingPresenter(this, configuration);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_onboarding;
    }

    @OnClick(R.id.arrow_button_previous)
    public void previousArrowClicked() {
        // The presenter gets the pager's current index at the moment of the tap and works out the
        // target page from it.
        presenter.previousArrowClicked(pager.getCurrentItem());
    }

    @OnClick(R.id.arrow_button_next)
    public void nextArrowClicked() {
        presenter.nextArrowClicked(pager.getCurrentItem());
    }

    @OnClick(R.id.lets_get_started_text_view)
    public void letsGetStartedClicked() {
        presenter.letsGetStartedClicked();
    }

    @OnClick(R.id.log_in_button)
    public void logInClicked() {
        presenter.logInClicked();
    }

    /**
     * Each of the three set…ScreenUi methods sets the visibility of all five bar views and selects
     * one dot, so calling them in any order leaves no state from the previous page behind.
     */
    @Override
    public void setWelcomeScreenUi() {
        nextText.setVisibility(View.VISIBLE);
        nextPageText.setVisibility(View.VISIBLE);
        nextPageText.setText(R.string.what_to_expect);
        letsGetStartedText.setVisibility(View.GONE);
        arrowButtonPrevious.setVisibility(View.GONE);
        // On the first page only the forward arrow shows; the back arrow is GONE.
        arrowButtonNext.setVisibility(View.VISIBLE);
        pagerDotsLayout.setPagerDotSelected(OnboardingPresenter.POSITION_WELCOME_PAGE);
    }

    @Override
    public void setExpectScreenUi() {
        nextText.setVisibility(View.VISIBLE);
        nextPageText.setVisibility(View.VISIBLE);
        nextPageText.setText(R.string.your_privacy);
        letsGetStartedText.setVisibility(View.GONE);
        arrowButtonPrevious.setVisibility(View.VISIBLE);
        arrowButtonNext.setVisibility(View.VISIBLE);
        pagerDotsLayout.setPagerDotSelected(OnboardingPresenter.POSITION_EXPECT_PAGE);
    }

    @Override
    public void setPrivacyScreenUi() {
        // The last page swaps the next-page preview for the get-started action and hides the
        // forward arrow. nextPageText keeps whatever text the previous state set, but it is
        // hidden.
        nextPageText.setVisibility(View.GONE);
        nextText.setVisibility(View.GONE);
        letsGetStartedText.setVisibility(View.VISIBLE);
        arrowButtonPrevious.setVisibility(View.VISIBLE);
        arrowButtonNext.setVisibility(View.GONE);
        pagerDotsLayout.setPagerDotSelected(OnboardingPresenter.POSITION_PRIVACY_PAGE);
    }

    @Override
    public void navigateToPage(int position) {
        // The pager reports this through onPageSelected when the index actually changes, so the
        // bar update comes back through the presenter rather than being done here.
        pager.setCurrentItem(position);
    }

    @Override
    public void navigateToStudyIdActivity() {
        startActivity(StudyIdActivity.newIntent(this));
    }

    @Override
    public void navigateToLogIn() {
        startActivity(LoginActivity.newIntent(this));
    }
}
