/*
 * Defines the calls between the questionnaire screen and its presenter: fetching questionnaires,
 * turning them into prompts, passing back the result index, and the alert shown when the activity
 * is unavailable.
 */
package io.intrepid.sonde.screens.checkin;

import io.intrepid.sonde.base.BaseExerciseSessionContract;
import io.intrepid.sonde.base.LoadingUiContract;
import io.intrepid.sonde.models.QuestionPrompt;
import io.intrepid.sonde.models.Questionnaire;

import java.util.ArrayList;
import java.util.List;

class CheckInQuestionnaireContract {
  public interface View extends BaseExerciseSessionContract.View, LoadingUiContract.View {
    /**
     * Called with the fetched questionnaires, and the view asks the presenter to turn them into
     * prompts.
     */
    void setQuestionPrompts(List<Questionnaire> allQuestionnaires);

    /**
     * The index decides where leaveExercise goes.
     */
    void setResultIdx(int idx);

    void showActivityUnavailableAlert();
  }

  public interface Presenter extends BaseExerciseSessionContract.Presenter<View> {
    /**
     * Starts the fetch, whose results come back through View.setQuestionPrompts.
     */
    void getQuestionnaires();

    ArrayList<QuestionPrompt> getQuestionPrompts(List<Questionnaire> allQuestionnaires);

    /**
     * Sent when the unavailable alert is confirmed or cancelled.
     */
    void activityUnavailableAlertAcknowledged();
  }
}
