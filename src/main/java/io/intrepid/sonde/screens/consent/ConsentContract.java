package io.intrepid.sonde.screens.consent;

import io.intrepid.sonde.base.BaseContract;
import io.intrepid.sonde.base.LoadingUiContract;
import io.intrepid.sonde.models.ConsentSection;

import java.util.ArrayList;

/**
 * Contract for {@link io.intrepid.sonde.screens.consent.ConsentFragment}
 */

class ConsentContract {


    /**
     * Implemented by ConsentFragment. The four show*SectionUi methods fill fixed panels: research,
     * privacy, risk and withdrawing.
     */
    public interface View extends BaseContract.View, LoadingUiContract.View {


        void showResearchSectionUi(String sectionTitle, String excerpt);

        void showPrivacySectionUi(String sectionTitle, String excerpt);

        void showRiskSectionUi(String sectionTitle, String excerpt);

        void showWithdrawingSectionUi(String sectionTitle, String excerpt);

        /**
         * @param enabled if true, the 'continue' button is enabled
         */
        void setContinueButtonEnabled(boolean enabled);

        /**
         * @param checked if true, the checkbox is checked
         */
        void setConsentCheckboxChecked(boolean checked);

        void continueToSignUp();

        void continueToHome();

        /**
         * @param messageResId string resource for the error message
         */
        void showErrorMessage(int messageResId);

        void showConsentUpdatedAlert();
    }


    public interface Presenter extends BaseContract.Presenter<View> {

        /**
         * @param sectionNumber this number will correspond to
         *                      a section index (i.e. 0 for research,
         *                      1 for privacy rights, etc.
         *                      based on what section panel
         *                      was touched.
         */
        void expandConsentPanel(int sectionNumber);

        void setConsentSections(ArrayList<ConsentSection> consentSections);

        /**
         * @param isChecked whether or not checkbox is selected
         */
        void consentCheckboxClicked(boolean isChecked);

        /**
         * The fragment saves this flag in onSaveInstanceState and passes it back through
         * setConsentAcknowledged after recreation.
         */
        boolean getConsentAcknowledged();

        void setConsentAcknowledged(boolean isAcknowledged);


        /**
         * The study id comes from the fragment arguments and is null if the intent never carried
         * "study_id".
         */
        void continueButtonClicked(String studyId);

    }
}
