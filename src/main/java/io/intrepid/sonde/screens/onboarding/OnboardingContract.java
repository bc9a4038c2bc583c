/*
 * Defines the onboarding screen's two sides. The view reports page selections, arrow taps with the
 * current index, and the get-started and log-in taps. The presenter answers by moving the pager,
 * switching between three bar states, or opening another screen.
 */
package io.intrepid.sonde.screens.onboarding;

import io.intrepid.sonde.base.BaseContract;

class OnboardingContract {
    public interface View extends BaseContract.View {
        void navigateToPage(int position);

        void navigateToStudyIdActivity();

        void navigateToLogIn();

        void setWelcomeScreenUi();

        void setExpectScreenUi();

        void setPrivacyScreenUi();
    }

    public interface Presenter extends BaseContract.Presenter<View> {
        void previousArrowClicked(int currentPos);

        void nextArrowClicked(int currentPos);

        void onPageSelected(int pos);

        void letsGetStartedClicked();

        void logInClicked();
    }
}
