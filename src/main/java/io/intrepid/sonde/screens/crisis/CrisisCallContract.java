/*
 * Defines the view and presenter pair for the crisis call screen. The presenter receives button
 * clicks and raw text pieces. The view shows the combined description and launches either a
 * browser or the dialer with values the presenter supplies.
 */
package io.intrepid.sonde.screens.crisis;

import io.intrepid.sonde.base.BaseContract;

class CrisisCallContract {

    public interface View extends BaseContract.View {

        /**
         * Receives text that the presenter has already joined together, ready to display.
         */
        void setCrisisCallDescription(String fullDescription);

        void openSuicidePreventionWebsite(String uri);

        void callNationalSuicidePreventionHotLine(String hotlineNumber);
    }

    public interface Presenter extends BaseContract.Presenter<View> {

        void setCrisisCallDescription(String crisisDescription, String hotlineDescription);

        void callCrisisHotLineClicked();

        void visitWebsiteClicked();
    }
}
