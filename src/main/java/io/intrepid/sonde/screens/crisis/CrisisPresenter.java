/*
 * Presenter for the first crisis screen. It turns the dial click into a tel: URI for the view,
 * finds the phrase to bold in the description, and sends the no-thanks click back to the view as
 * navigateBack.
 */
package io.intrepid.sonde.screens.crisis;

import android.support.annotation.NonNull;

import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;

class CrisisPresenter extends BasePresenter<CrisisContract.View>
        implements CrisisContract.Presenter {

    CrisisPresenter(@NonNull CrisisContract.View view,
                    @NonNull PresenterConfiguration configuration) {
        super(view, configuration);
    }

    @Override
    public void callCrisisHotLineClicked() {
        view.callNationalSuicidePreventionHotLine("tel:18002738255");
    }

    @Override
    public void setCrisisDescription(String fullCrisisDescription, String boldedPhrase) {
        // indexOf finds the first occurrence only. For "Call now if you need help" with the phrase
        // "need help", the start is 16, the length is 9 and the end is 25. If the phrase is
        // missing, the start is -1.
        int boldedPhraseStartIdx = fullCrisisDescription.indexOf(boldedPhrase);
        int boldedPhraseLength = boldedPhrase.length();

        view.boldCrisisDescription(fullCrisisDescription, boldedPhraseStartIdx, boldedPhraseStartIdx + boldedPhraseLength);
    }

    @Override
    public void noThanksClicked() {
        view.navigateBack();
    }
}
