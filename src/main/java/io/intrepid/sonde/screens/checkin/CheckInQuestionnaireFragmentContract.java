/*
 * Defines the two sides of the check-in questionnaire MVP pair. View lists the UI operations the
 * presenter drives, and Presenter lists the user-event entry points and the state accessors. The
 * getters and setSavedState form a round trip: the fragment reads each getter when saving state
 * and passes the same values back, in parameter order, through setSavedState after recreation.
 */
package io.intrepid.sonde.screens.checkin;

import android.support.annotation.StringRes;

import io.intrepid.sonde.base.BaseContract;
import io.intrepid.sonde.models.QuestionPrompt;
import io.intrepid.sonde.models.QuestionResponse;
import io.intrepid.sonde.models.QuestionnaireAnswer;
import io.intrepid.sonde.models.QuestionnaireResponses;

import java.util.List;

class CheckInQuestionnaireFragmentContract {

    /**
     * For each question the presenter is expected to call one of the three configure methods, each
     * of which hides the other two input modes.
     */
    public interface View extends BaseContract.View {
        void configureView(int questionIdx, List<QuestionPrompt> questionPrompts);

        void setToolbarSubtitle(String subtitle);

        void setNavBarEnabled(boolean enabled);

        void setNavBarText(@StringRes int stringId);

        void configureMultipleChoiceUi(String questionPrompt, List<QuestionnaireAnswer> questionnaireAnswers);

        void configureTimeEntryUi(String questionPrompt);

        void configureTextFieldEntryUi(String questionPrompt);

        void setProgressBar(int questionNumber);

        void navigateToResults(int resultIdx, List<QuestionnaireResponses> questionnaireData);

        void navigateToCrisisScreen();

        void navigateToSuccessScreen(List<QuestionnaireResponses> questionnaireData);

        /**
         * Returns the formatted subtitle instead of showing it; setToolbarSubtitle is what
         * displays a subtitle.
         */
        String getToolbarSubtitle(int questionNumber, int questionPromptsSize);

        void showSkipButton(boolean showSkipButton);

        void setPanelSelected(int position);
    }

    public interface Presenter extends BaseContract.Presenter<View> {
        void setQuestionPrompts(int questionIdx, List<QuestionPrompt> questionPrompts);

        void navigateToNextQuestion();

        boolean onBackPressed();

        /**
         * The fragment uses these getters only to save state, and it casts the list results to
         * ArrayList, so implementations must return ArrayList instances.
         */
        int getCurrentQuestionIdx();

        int getCurrentQuestionNumber();

        List<QuestionPrompt> getQuestionPrompts();

        int getAnswerPosSelected();

        List<QuestionResponse> getResponses();

        List<QuestionnaireResponses> getAllResponses();

        List<Integer> getPhq9Scores();

        /**
         * The parameter order must match the fragment's restore call, which reads each Bundle key
         * in this sequence.
         */
        void setSavedState(int currentQuestionIdx,
                           int currentQuestionNumber,
                           List<QuestionPrompt> questionPrompts,
                           int answerPosSelected,
                           List<QuestionResponse> responses,
                           List<QuestionnaireResponses> allResponses,
                           List<Integer> phq9Scores);

        /**
         * Receives the position of the clicked selection panel.
         */
        void setAnswerSelected(int position);

        void setTimeEntryText(String timeEntry);

        void setTextFieldEntryText(String textFieldEntry);

        void skipButtonClicked();

        void onReturnFromCrisisScreen();

        /**
         * Receives the spinner's label text, not its position.
         */
        void setTimeSelection(String timeSelection);
    }
}
