package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

/**
 * One possible answer to a {@link QuestionPrompt}. An answer built with the no-arg constructor
 * stands for a skipped question: no text, a score of 0 and no crisis prevention.
 */
public class QuestionnaireAnswer {
    @SerializedName("answer_text")
    private String answerText;

    /**
     * Added up for PHQ-9 questionnaires.
     */
    @SerializedName("score")
    private int score;

    /**
     * When true, choosing this answer opens the crisis screen.
     */
    @SerializedName("trigger_crisis_prevention")
    private boolean triggerCrisisPrevention;

    public QuestionnaireAnswer() {
    }

    public String getAnswerText() {
        return answerText;
    }

    public int getScore() {
        return score;
    }

    public boolean isTriggerCrisisPrevention() {
        return triggerCrisisPrevention;
    }
}
