/*
 * Defines the result screen's MVP pair: the presenter receives the result index and user actions,
 * and the view renders the result or learn-more state and performs navigation.
 */
package io.intrepid.sonde.screens.checkin;

import io.intrepid.sonde.base.BaseContract;

class QuestionnaireResultContract {
    public interface View extends BaseContract.View {
        void showResultUi(String excerpt, String takeAction);
        void showLearnMoreUi(String learnMore);
        void navigateToHome();
        void navigateToResources();
    }

    public interface Presenter extends BaseContract.Presenter<View> {
        void getResult(int resultIdx);
        void learnMoreClicked();
        void backToExercisesClicked();
        void onNavButtonClicked();
        boolean onBackPressed();
    }
}
