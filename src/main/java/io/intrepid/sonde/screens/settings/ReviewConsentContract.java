/*
 * Defines the model-view-presenter pair for consent review: one presenter request fills the view's
 * four title and body sections.
 */
package io.intrepid.sonde.screens.settings;

import io.intrepid.sonde.base.BaseContract;

class ReviewConsentContract {
    public interface View extends BaseContract.View {
        /**
         * Each setter replaces both texts of one section at once.
         */
        void setResearchDataInfo(String title, String body);

        void setPrivacyInfo(String title, String body);

        void setRiskInfo(String title, String body);

        void setWithdrawInfo(String title, String body);
    }

    public interface Presenter extends BaseContract.Presenter<View> {
        void retrieveReviewConsentInfo();
    }
}
