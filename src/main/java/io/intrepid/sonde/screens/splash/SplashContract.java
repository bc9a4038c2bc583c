package io.intrepid.sonde.screens.splash;

import io.intrepid.sonde.base.BaseContract;
import io.intrepid.sonde.models.ConsentSection;

import java.util.ArrayList;

/**
 * Contract between the splash activity and its presenter. The View methods are navigation and UI
 * commands that the presenter issues.
 */
class SplashContract {

    public interface Presenter extends BaseContract.Presenter<View> {
        void setNotificationReceived(String type);
        void setSkipSplash(boolean skip);
        void logInClicked();
        void getStartedClicked();
    }

    public interface View extends BaseContract.View {
        void navigateToLogIn();
        void navigateToOnboarding();
        void navigateToHome();
        void navigateToStudyId();
        void navigateToConsent(ArrayList<ConsentSection> sections);
        void exportExtantResults();
        void logOut();
        void performIntroduceViewsAnim();
        void showEntryUi();
    }
}
