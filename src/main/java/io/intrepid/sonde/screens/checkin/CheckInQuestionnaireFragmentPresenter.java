package io.intrepid.sonde.screens.checkin;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import io.intrepid.sonde.Constants;
import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.QuestionAnswerType;
import io.intrepid.sonde.models.QuestionPrompt;
import io.intrepid.sonde.models.QuestionResponse;
import io.intrepid.sonde.models.QuestionnaireAnswer;
import io.intrepid.sonde.models.QuestionnaireResponses;
import io.intrepid.sonde.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Main presenter for Questionnaires,. Handles all logic, ui interaction and navigation for questionnaires.
 */
class CheckInQuestionnaireFragmentPresenter extends BasePresenter<CheckInQuestionnaireFragmentContract.View>
        implements CheckInQuestionnaireFragmentContract.Presenter {
    //progress bar progress should be question index plus one because the progress is displayed
    //after the new question is set -- We want it to display one ahead of the question index for layman visual appeal.
    static final int PROGRESS_DISPLACEMENT = 1;

    /** Variables  */
    private int questionNumber = 1;
    private int currentQuestionIdx;
    private String previousQuestionnaireId;
    private String previousTestType;
    private String currentQuestionnaireId;
    private String currentQuestionnaireStartTime;
    private String currentTestType;
    private boolean returningFromCrisisScreen;
    private boolean isLastQuestion;
    private boolean userDidSkip = false;
    private int positionSelected = -1;
    //used to store PHQ9 data for score calculation
    private List<Integer> phq9Scores = new ArrayList<> ();

    /** question specific Variables */
    private List<QuestionnaireAnswer> questionnaireAnswers;
    private List<QuestionPrompt> questionPrompts;
    private QuestionPrompt currentQuestion;
    private QuestionnaireAnswer answerSelected;
    private QuestionAnswerType answerType;
    private String questionStartTime;
    private String timeEntryText;
    private String timeSelection;
    private String textFieldEntryText;


    private List<QuestionResponse> responses = new ArrayList<>();
    private List<QuestionnaireResponses> allQuestionnaireResponses = new ArrayList<>();

    private Matcher timeMatcher = Constants.TIME_PATTERN.matcher("");

    CheckInQuestionnaireFragmentPresenter(@NonNull CheckInQuestionnaireFragmentContract.View view, @NonNull PresenterConfiguration presenterConfiguration) {
        super(view, presenterConfiguration);
    }
    /* Contract */

    /**
     * Sets answer selected for question.
     * @param position, negative means unselected.
     */
    @Override
    public void setAnswerSelected(int position) {
        setPositionSelected(position);
        if (positionSelected >= 0) {
            view.setNavBarEnabled(true);
            answerSelected = questionnaireAnswers.get(position);
        } else {
            view.setNavBarEnabled(false);
        }
    }

    /**
     * Set question prompts and desired index for prompt list.
     * Also configures UI for view
     * @param questionIndex index to show in view.
     * @param questionPrompts complete list of questions to show in questionnaire.
     */
    @Override
    public void setQuestionPrompts(int questionIndex, List<QuestionPrompt> questionPrompts) {
        // The questionnaire start time restarts every time the prompt list is set, including on
        // restore, before the first question is configured.
        currentQuestionIdx = questionIndex;
        this.questionPrompts = questionPrompts;
        //Reset questionnaire start time
        currentQuestionnaireStartTime = DateUtils.getCurrentDateTime();

        configureUi();
    }

    /**
     * Begins Navigation of questionnaire.
     * If user is on intermediate question, show next question.
     * If user on last question, navigate to results view.
     */
    @Override
    public void navigateToNextQuestion() {
        // The answer is recorded before anything else, so a crisis redirect below still keeps the
        // response and, on the last question, the finished questionnaire.
        recordAnswer();
        userDidSkip = false;

        //Check if PHQ9 question to store score data for results view calculation
        if (currentQuestion.isPhq9()) {
            // The skip button is hidden on PHQ-9 questions, so this score always comes from a
            // selected answer.
            recordScore();
        }
        if (!isLastQuestion) {
            if (answerType == QuestionAnswerType.MULTIPLE_CHOICE_QUESTION) {
                // The index is not advanced here; onViewBound advances it once the crisis screen
                // returns.
                if (answerSelected.isTriggerCrisisPrevention()) {
                    view.navigateToCrisisScreen();
                    return;
                }
            }
            currentQuestionIdx++;
            configureUi();
        } else {
            // The last questionnaire is wrapped here because recordAnswer only wraps one when the
            // next question belongs to a different questionnaire.
            QuestionnaireResponses questionnaireResponses =
                    new QuestionnaireResponses(currentQuestionnaireId, currentTestType, currentQuestionnaireStartTime, DateUtils.getCurrentDateTime(), responses);
            allQuestionnaireResponses.add(questionnaireResponses);

            if (answerType == QuestionAnswerType.MULTIPLE_CHOICE_QUESTION) {
                if (answerSelected.isTriggerCrisisPrevention()) {
                    view.navigateToCrisisScreen();
                    return;
                }
            }
            navigateToNextScreen();
        }
    }

    @Override
    public void onReturnFromCrisisScreen() {
        returningFromCrisisScreen = true;
    }

    /**
     * Called when view component becomes bound to the presenter.
     */
    @Override
    protected void onViewBound() {
        super.onViewBound();
        // This finishes the step that navigateToNextQuestion left open when it redirected to the
        // crisis screen.
        if (returningFromCrisisScreen) {
            returningFromCrisisScreen = false;
            if (isLastQuestion) {
                navigateToNextScreen();
            } else {
                currentQuestionIdx++;
                configureUi();
            }
        }
    }

    /**
     * Called when next button is pressed with last question,
     * will navigate to results or success screen.
     */
    private void navigateToNextScreen() {
        //No PHQ-9 scores recorded, therefore skip results calculation
        if (phq9Scores.isEmpty()) {
            view.navigateToSuccessScreen(allQuestionnaireResponses);
        } else {
            int phq9Score = 0;
            for (int score : phq9Scores) {
                phq9Score += score;
            }
            //Range difference defines the feedback intensity for user
            int resultIdx = 0;
            // A negative total matches no branch and keeps index 0. For example, scores 2, 3, 3,
            // 3, 2 sum to 13, which gives 2.
            if (phq9Score >= 0 && phq9Score <= 9) {
                resultIdx = 0;
            } else if (phq9Score >= 10 && phq9Score <= 19) {
                // Indices are not in score order: 10 to 19 maps to 2 and 20 or more maps to 1.
                resultIdx = 2;
            } else if (phq9Score >= 20) {
                resultIdx = 1;
            }
            view.navigateToResults(resultIdx, allQuestionnaireResponses);
        }
    }

    /**
     * Notifies presenter back is pressed, if user is on current question and not the first, present the previous question,
     * If user is on first question, return false so that system functions will be called.
     * @return true if presenter will handle back press, or false if not.
     */
    @Override
    public boolean onBackPressed() {
        boolean presenterHandledBackPress = false;
        if (currentQuestionIdx > 0) {
            currentQuestionIdx--;
            // This is the questionnaire of the question being revisited, so re-answering it does
            // not look like a questionnaire change.
            previousQuestionnaireId = questionPrompts.get(currentQuestionIdx).getQuestionnaireId();
            removeMetadata();
            configureUi();
            // This must come after configureUi so that currentQuestion is the revisited question
            // whose score is popped.
            removeScore();
            presenterHandledBackPress = true;
        }
        return presenterHandledBackPress;
    }

    @Override
    public void skipButtonClicked() {
        //Empty object used
        answerSelected = new QuestionnaireAnswer();
        userDidSkip = true;
        navigateToNextQuestion();
    }

    @Override
    public void setTimeEntryText(String timeEntryText) {
        this.timeEntryText = timeEntryText;
        if (answerType == QuestionAnswerType.TIME_QUESTION) {
            view.setNavBarEnabled(isValidTime(timeEntryText));
        }
    }

    private boolean isValidTime(String timeEntryText) {
        // One Matcher is reset and reused on each keystroke. A null or empty entry is rejected
        // before matching.
        return !TextUtils.isEmpty(timeEntryText) && timeMatcher.reset(timeEntryText).matches();
    }

    @Override
    public void setTimeSelection(String timeSelection) {
        this.timeSelection = timeSelection;
    }

    @Override
    public void setTextFieldEntryText(String textFieldEntryText) {
        this.textFieldEntryText = textFieldEntryText;
        if (answerType == QuestionAnswerType.TEXT_FIELD_QUESTION) {
            view.setNavBarEnabled(!TextUtils.isEmpty(textFieldEntryText));
        }
    }

    /* Internal */

    /**
     * Changes ui / view, updates to next question, sets up view for next question defined in questionPrompts.
     */
    private void configureUi() {
        // This throws if currentQuestionIdx is outside questionPrompts.
        currentQuestion = questionPrompts.get(currentQuestionIdx);
        answerType = QuestionAnswerType.getQuestionAnswerType(currentQuestion.getAnswerType());
        questionnaireAnswers = currentQuestion.getQuestionnaireAnswers();
        currentQuestionnaireId = currentQuestion.getQuestionnaireId();
        currentTestType = currentQuestion.getTestType();
        String questionPromptString = currentQuestion.getQuestionPrompt();
        String toolbarSubtitle = view.getToolbarSubtitle(currentQuestionIdx + 1, questionPrompts.size());

        // Next stays disabled until a selection or valid input enables it.
        view.setNavBarEnabled(false);
        view.setToolbarSubtitle(toolbarSubtitle);
        view.setProgressBar(currentQuestionIdx + PROGRESS_DISPLACEMENT);

        checkIfLastQuestion();
        checkIfPhq9();

        switch (answerType) {
            case MULTIPLE_CHOICE_QUESTION:
                questionnaireAnswers = currentQuestion.getQuestionnaireAnswers();
                view.configureMultipleChoiceUi(questionPromptString, questionnaireAnswers);
                break;
            case TIME_QUESTION:
                view.configureTimeEntryUi(questionPromptString);
                break;
            case TEXT_FIELD_QUESTION:
                view.configureTextFieldEntryUi(questionPromptString);
                break;
            default:
                break;
        }
        // This is set last, so the response start time marks when the question was shown.
        questionStartTime = DateUtils.getCurrentDateTime();
    }

    private void checkIfLastQuestion() {
        if (currentQuestionIdx < questionPrompts.size() - 1) {
            isLastQuestion = false;
            view.setNavBarText(R.string.next);
        } else {
            isLastQuestion = true;
            view.setNavBarText(R.string.finished);
        }
    }

    private void checkIfPhq9() {
        if (currentQuestion.isPhq9()) {
            view.showSkipButton(false);
        } else {
            view.showSkipButton(true);
        }
    }

    /**
     * if present question is PHQ 9 question, store score from selected answer for results calculation
     */
    private void recordScore() {
        phq9Scores.add(answerSelected.getScore());
    }

    /**
     * if current question is PHQ 9 question, remove score for last response selected
     */
    private void removeScore() {
        if (currentQuestion.isPhq9()) {
            // This assumes the last score was pushed when this same question was answered going
            // forward.
            phq9Scores.remove(phq9Scores.size() - 1);
        }
    }

    /**
     * called whenever we need to record a user's answer selected.
     */
    private void recordAnswer() {
        //check if the current question belongs to the same questionnaire as the last recorded one
        if (previousQuestionnaireId == null || currentQuestionnaireId.equals(previousQuestionnaireId)) {
            saveCurrentResponse();
        } else {
            //Construct a list of responses for the completed questionnaire
            List<QuestionResponse> completeQuestionnaire = new ArrayList<> ();
            // The responses are copied into a new list because the shared list is cleared just
            // below.
            completeQuestionnaire.addAll(responses);
            //Wrap complete questionnaire responses
            QuestionnaireResponses questionnaireResponses =
                    new QuestionnaireResponses(previousQuestionnaireId, previousTestType, currentQuestionnaireStartTime, DateUtils.getCurrentDateTime(), completeQuestionnaire);
            // Add to list of responses[questionnaires]
            allQuestionnaireResponses.add(questionnaireResponses);
            //Clear the responses[questions] list, restart numbering and call saveCurrentResponse
            responses.clear();
            // questionNumber is 1-based within the current questionnaire. Here it is 1 and the
            // list is empty, which removeMetadata uses to detect a boundary.
            questionNumber = 1;
            // Update current questionnaire start time
            currentQuestionnaireStartTime = DateUtils.getCurrentDateTime();

            saveCurrentResponse();
        }
    }

    private void setPositionSelected(int positionSelected) {
        this.positionSelected = positionSelected;
    }

    /**
     * records current response to local memory.
     */
    private void saveCurrentResponse() {
        String answerText = null;
        int answerScore = 0;

        switch (answerType) {
            case MULTIPLE_CHOICE_QUESTION:
                answerText = answerSelected.getAnswerText();
                answerScore = answerSelected.getScore();
                break;
            case TIME_QUESTION:
                // The entered time and the selection are joined with no separator.
                answerText = timeEntryText + timeSelection;
                break;
            case TEXT_FIELD_QUESTION:
                answerText = textFieldEntryText;
                break;
            default:
                break;
        }

        // Create Response object
        QuestionResponse currentResponse =
                new QuestionResponse(answerText, userDidSkip, questionNumber, answerScore, questionStartTime, DateUtils.getCurrentDateTime());
        previousQuestionnaireId = currentQuestionnaireId;
        previousTestType = currentTestType;

        // Add to list of responses[questions]
        responses.add(currentResponse);
        questionNumber++;
        // This resets the selection, so a saved state taken after the answer does not restore the
        // old choice.
        positionSelected = -1;
    }

    /**
     * Removes metadata for current q and decrements relative position.
     */
    private void removeMetadata() {
        // If the previous question was final for questionnaire, retrieve responses[questions]
        // for last selected form [last object in allResponses[list of all questionnaires] and num of responses]
        if (questionNumber == 1 && !allQuestionnaireResponses.isEmpty()) {
            responses = allQuestionnaireResponses.get(allQuestionnaireResponses.size() - 1).getQuestionResponses();
            // Number of the question that is shown again
            questionNumber = responses.size();
            // Remove last object in responses
            responses.remove(responses.size() - 1);
            // remove last object in allResponses
            allQuestionnaireResponses.remove(allQuestionnaireResponses.size() - 1);

        } else {
            // Within one questionnaire, the revisited question's response is the last one in the
            // list.
            responses.remove(responses.size() - 1);
            questionNumber--;
        }
    }

    /* Fragment Recreation */

    @Override
    public int getCurrentQuestionIdx() {
        return currentQuestionIdx;
    }

    @Override
    public int getCurrentQuestionNumber() {
        return questionNumber;
    }

    @Override
    public List<QuestionPrompt> getQuestionPrompts() {
        return questionPrompts;
    }

    @Override
    public int getAnswerPosSelected() {
        return positionSelected;
    }

    @Override
    public List<QuestionResponse> getResponses() {
        return responses;
    }

    @Override
    public List<QuestionnaireResponses> getAllResponses() {
        return allQuestionnaireResponses;
    }

    @Override
    public void setSavedState(int currentQuestionIdx,
                              int currentQuestionNumber,
                              List<QuestionPrompt> questionPrompts,
                              int answerPosSelected,
                              List<QuestionResponse> responses,
                              List<QuestionnaireResponses> allResponses,
                              List<Integer> phq9Scores) {
        questionNumber = currentQuestionNumber;
        this.responses = responses;
        this.allQuestionnaireResponses = allResponses;
        this.phq9Scores = phq9Scores;
        // These are rebuilt from the prompt before the current one, because recordAnswer compares
        // against them.
        previousQuestionnaireId = currentQuestionIdx > 0 ? questionPrompts.get(currentQuestionIdx - 1).getQuestionnaireId() : null;
        previousTestType = currentQuestionIdx > 0 ? questionPrompts.get(currentQuestionIdx - 1).getTestType() : null;
        view.configureView(currentQuestionIdx, questionPrompts);
        // The selection is reapplied only for a non-negative position on a multiple-choice
        // question.
        if (answerPosSelected >= 0 && answerType == QuestionAnswerType.MULTIPLE_CHOICE_QUESTION) {
            view.setPanelSelected(answerPosSelected);
            setAnswerSelected(answerPosSelected);
        }
    }

    @VisibleForTesting
    void setTestData(int questionIndex, List<QuestionPrompt> questionPrompts, List<QuestionnaireAnswer> questionnaireAnswers) {
        currentQuestionIdx = questionIndex;
        this.questionPrompts = questionPrompts;
        this.questionnaireAnswers = questionnaireAnswers;
    }

    @VisibleForTesting
    QuestionPrompt getCurrentQuestion() {
        return currentQuestion;
    }

    @VisibleForTesting
    String getCurrentQuestionnaireId() {
        return currentQuestionnaireId;
    }

    @VisibleForTesting
    QuestionAnswerType getAnswerType() {
        return answerType;
    }

    @VisibleForTesting
    List<QuestionnaireAnswer> getQuestionnaireAnswers() {
        return questionnaireAnswers;
    }

    @VisibleForTesting
    List<QuestionnaireResponses> getAllQuestionnaireResponses() {
        return allQuestionnaireResponses;
    }

    @Override
    public List<Integer> getPhq9Scores() {
        return phq9Scores;
    }

    @VisibleForTesting
    String getPreviousQuestionnaireId() {
        return previousQuestionnaireId;
    }

    @VisibleForTesting
    QuestionnaireAnswer getAnswerSelected() {
        return answerSelected;
    }
}
