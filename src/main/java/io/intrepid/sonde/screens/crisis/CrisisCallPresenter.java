/*
 * Presenter for the crisis call screen. It joins the description texts, and it turns the two
 * clicks into view calls carrying the website address constant or the tel: hotline URI.
 */
package io.intrepid.sonde.screens.crisis;

import android.support.annotation.NonNull;

import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;

class CrisisCallPresenter extends BasePresenter<CrisisCallContract.View>
        implements CrisisCallContract.Presenter {

    /**
     * The view passes this to Uri.parse and opens it with ACTION_VIEW.
     */
    static final String SUICIDE_PREVENTION_LIFELINE_WEBSITE = "http://suicidepreventionlifeline.org/";

    CrisisCallPresenter(@NonNull CrisisCallContract.View view,
                     @NonNull PresenterConfiguration configuration) {
        super(view, configuration);
    }

    @Override
    public void setCrisisCallDescription(String crisisDescription, String hotlineDescription) {
        // Joins the two texts with a blank line between them, for example "A" and "B" become
        // "A\n\nB". String.concat throws NullPointerException if either argument is null.
        String fullDescription = crisisDescription.concat("\n\n").concat(hotlineDescription);
        view.setCrisisCallDescription(fullDescription);
    }

    @Override
    public void visitWebsiteClicked() {
        view.openSuicidePreventionWebsite(SUICIDE_PREVENTION_LIFELINE_WEBSITE);
    }

    @Override
    public void callCrisisHotLineClicked() {
        // The tel: prefix is what lets the view's Uri.parse produce a URI that the dialer accepts.
        view.callNationalSuicidePreventionHotLine("tel:18002738255");
    }
}
