/*
 * Gson target for a questionnaire: its id, its title, its PHQ-9 flag and the list of
 * QuestionPrompt objects under the "questions" key.
 */
package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Questionnaire containing questions that can be answered by the user.
 */
public class Questionnaire {
    @SerializedName("id")
    private String questionnaireId;
    @SerializedName("questions")
    private List<QuestionPrompt> questionnaireQuestions;
    @SerializedName("title")
    private String title;
    /**
     * A boxed Boolean, so it stays null when the JSON has no "is_phq9" key; isPhq9 returns that
     * null as is.
     */
    @SerializedName("is_phq9")
    private Boolean phq9;

    public String getQuestionnaireId() {
        return questionnaireId;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    /**
     * Returns the list read from "questions" itself, so changes to it affect this questionnaire.
     */
    public List<QuestionPrompt> getQuestionnairePrompts() {
        return questionnaireQuestions;
    }

    public void setQuestionnaireQuestions(List<QuestionPrompt> questionnaireQuestions) {
        this.questionnaireQuestions = questionnaireQuestions;
    }

    public Boolean isPhq9() {
        return phq9;
    }

    public String getTitle() {
        return title;
    }
}
