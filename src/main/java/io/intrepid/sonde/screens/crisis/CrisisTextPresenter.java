/*
 * Presenter for the crisis screen; it holds the SMS and web URIs and, on each click from the view,
 * hands the matching one back to the view to open. Both URIs are fixed constants, so neither
 * action depends on state.
 */
package io.intrepid.sonde.screens.crisis;

import android.support.annotation.NonNull;

import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;

class CrisisTextPresenter extends BasePresenter<CrisisTextContract.View> implements CrisisTextContract.Presenter{
    /**
     * The sms: scheme makes the view's ACTION_VIEW intent resolve to a messaging app.
     */
    static final String CRISIS_TEXT_LINE= "sms:741741";
    static final String CRISIS_TEXT_WEBSITE = "http://www.crisistextline.org/";

    CrisisTextPresenter(@NonNull CrisisTextContract.View view, @NonNull PresenterConfiguration config) {
        super(view, config);
    }

    @Override
    public void openCrisisTextlineWebClicked() {
        view.openCrisisTextlineWeb(CRISIS_TEXT_WEBSITE);
    }

    @Override
    public void textCrisisTextlineClicked() {
        view.textCrisisTextline(CRISIS_TEXT_LINE);
    }
}
