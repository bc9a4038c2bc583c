/*
 * Drives the onboarding pager from the page position the view reports. Selecting a page tells the
 * view which page styling to apply. The previous and next arrows move one page back or forward
 * within positions 0 to 2. The final button and the log-in button hand off to other screens
 * through the view. Positions come from the view, so it must pass the pager's current index.
 */
package io.intrepid.sonde.screens.onboarding;

import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;

class OnboardingPresenter extends BasePresenter<OnboardingContract.View> implements OnboardingContract.Presenter {

    static final int SCREEN_COUNT = 3;
    static final int POSITION_WELCOME_PAGE = 0;
    static final int POSITION_EXPECT_PAGE = 1;
    static final int POSITION_PRIVACY_PAGE = 2;
    static final int INITIAL_POSITION = POSITION_WELCOME_PAGE;

    OnboardingPresenter(OnboardingContract.View view, PresenterConfiguration config) {
        super(view, config);
    }

    public void onPageSelected(int position) {

        switch (position) {
            case POSITION_WELCOME_PAGE:
                view.setWelcomeScreenUi();
                break;
            case POSITION_EXPECT_PAGE:
                view.setExpectScreenUi();
                break;
            case POSITION_PRIVACY_PAGE:
                view.setPrivacyScreenUi();
                break;
        }
    }

    /**
     * The welcome page has no case here, so a previous-arrow click on the first page does nothing;
     * likewise nextArrowClicked ignores the privacy page.
     */
    public void previousArrowClicked(int position) {
        switch (position) {
            case POSITION_EXPECT_PAGE:
                view.navigateToPage(POSITION_WELCOME_PAGE);
                break;
            case POSITION_PRIVACY_PAGE:
                view.navigateToPage(POSITION_EXPECT_PAGE);
                break;
        }
    }

    public void nextArrowClicked(int position) {
        switch (position) {
            case POSITION_WELCOME_PAGE:
                view.navigateToPage(POSITION_EXPECT_PAGE);
                break;
            case POSITION_EXPECT_PAGE:
                view.navigateToPage(POSITION_PRIVACY_PAGE);
                break;
        }
    }

    public void letsGetStartedClicked() {
        view.navigateToStudyIdActivity();
    }

    public void logInClicked() {
        view.navigateToLogIn();
    }
}
