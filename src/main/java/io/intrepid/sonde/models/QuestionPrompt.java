/*
 * Holds one questionnaire question as Gson parses it from the "id", "body", "answers" and
 * "answer_type" keys, plus three unannotated fields (PHQ-9 flag, questionnaire id, test type) that
 * are set through setters. It can pass between Android components as a Parcelable. Only the id and
 * prompt text are written to and read back from the Parcel, so after a round trip the answers,
 * answer type, questionnaire id and test type are null and the PHQ-9 flag is false.
 */
package io.intrepid.sonde.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model of a questionnaire question, its text and its possible {@link QuestionnaireAnswer}s.
 */
public class QuestionPrompt implements Parcelable {
    @SerializedName("id")
    private String questionId;
    @SerializedName("body")
    private String questionPrompt;
    @SerializedName("answers")
    private List<QuestionnaireAnswer> questionnaireAnswers;
    @SerializedName("answer_type")
    private String answerType;
    /**
     * These three fields have no JSON key annotation and are not written to the Parcel, so they
     * exist only on the in-memory object.
     */
    private boolean isPhq9;
    private String questionnaireId;
    private String testType;


    /**
     * Android uses this Creator to rebuild a QuestionPrompt from a Parcel filled by writeToParcel.
     */
    public static final Parcelable.Creator<QuestionPrompt> CREATOR = new Parcelable.Creator<QuestionPrompt>() {
        @Override
        public QuestionPrompt createFromParcel(Parcel parcel) {
            return new QuestionPrompt(parcel);
        }

        @Override
        public QuestionPrompt[] newArray(int i) {
            return new QuestionPrompt[i];
        }
    };

    public QuestionPrompt() {}

    /**
     * Reads in the same order writeToParcel writes, id first and then prompt text; changing one
     * order without the other swaps the two strings.
     */
    private QuestionPrompt(Parcel parcel) {
        questionId = parcel.readString();
        questionPrompt = parcel.readString();
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionPrompt() {
        return questionPrompt;
    }

    public void setQuestionPrompt(String questionPrompt) {
        this.questionPrompt = questionPrompt;
    }

    public List<QuestionnaireAnswer> getQuestionnaireAnswers() {
        return questionnaireAnswers;
    }

    public void setQuestionnaireAnswers(List<QuestionnaireAnswer> questionnaireAnswer) {
        this.questionnaireAnswers = questionnaireAnswer;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public boolean isPhq9() {
        return isPhq9;
    }

    public void setPhq9(boolean phq9) {
        isPhq9 = phq9;
    }

    public String getQuestionnaireId() {
        return questionnaireId;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Any field added here must also be read at the same position in the Parcel constructor.
        parcel.writeString(questionId);
        parcel.writeString(questionPrompt);
    }
}
