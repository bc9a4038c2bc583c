/*
 * Reads the consent sections from userSettings, which this class inherits, and routes each section
 * to a view setter by its sort id. An empty list logs an error and leaves the view untouched.
 */
package io.intrepid.sonde.screens.settings;

import android.support.annotation.NonNull;

import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.ConsentSection;

import java.util.List;

import timber.log.Timber;

 class ReviewConsentPresenter extends BasePresenter<ReviewConsentContract.View> implements ReviewConsentContract.Presenter {

    ReviewConsentPresenter(@NonNull ReviewConsentContract.View view, @NonNull PresenterConfiguration config) {
        super(view, config);
    }

    @Override
    public void retrieveReviewConsentInfo() {
        // This chain of getters is not null-checked at any step here.
        List<ConsentSection> consentSections = userSettings.getVersion().getContent().getConsentSections();
        // An empty list skips all setters, so every section keeps its layout text.
        if (!consentSections.isEmpty()) {
            setReviewConsentInfo(consentSections);
        } else {
            Timber.e("Error in getting default consent");
        }
    }

    private void setReviewConsentInfo(List<ConsentSection> consentSections) {
        for (ConsentSection consentSection : consentSections) {
            int sortNum = consentSection.getSortId();
            // Sort ids 0 to 3 map to research data, privacy, risk and withdraw, and any other id
            // is ignored. A duplicate id overwrites the earlier text. For example, ids [1, 3, 1]
            // set privacy twice, with the second section winning, set withdraw once, and leave
            // research data and risk untouched.
            switch (sortNum) {
                case 0:
                    // The section's expanded text becomes the body, and its section title becomes
                    // the title.
                    view.setResearchDataInfo(consentSection.getSectionTitle(), consentSection.getExpanded());
                    break;
                case 1:
                    view.setPrivacyInfo(consentSection.getSectionTitle(), consentSection.getExpanded());
                    break;
                case 2:
                    view.setRiskInfo(consentSection.getSectionTitle(), consentSection.getExpanded());
                    break;
                case 3:
                    view.setWithdrawInfo(consentSection.getSectionTitle(), consentSection.getExpanded());
                    break;
            }
        }
    }
}
