/*
 * Gathers a user's answers to one questionnaire: its id, test type, start and end times, and a
 * list of QuestionResponse objects. It is Parcelable. The nested responses are written with
 * writeTypedList and rebuilt with QuestionResponse.CREATOR, so each response goes through
 * QuestionResponse's own writeToParcel and Parcel constructor.
 */
package io.intrepid.sonde.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Stores a list of question responses by the user.
 */

public class QuestionnaireResponses implements Parcelable {
    private String questionnaireId;
    private String questionnaireStartTime;
    private String questionnaireEndTime;
    private String testType;
    private List<QuestionResponse> questionResponses;

    public static final Parcelable.Creator<QuestionnaireResponses> CREATOR = new Parcelable.Creator<QuestionnaireResponses>() {
        @Override
        public QuestionnaireResponses createFromParcel(Parcel parcel) {
            return new QuestionnaireResponses(parcel);
        }

        @Override
        public QuestionnaireResponses[] newArray(int i) {
            return new QuestionnaireResponses[i];
        }
    };

    /**
     * Argument order puts the test type second, before the start and end times, which differs from
     * the field declaration order.
     */
    public QuestionnaireResponses(String questionnaireId, String testType,
                                  String questionnaireStartTime,
                                  String questionnaireEndTime,
                                  List<QuestionResponse> questionResponses) {
        this.questionnaireId = questionnaireId;
        this.testType = testType;
        this.questionnaireStartTime = questionnaireStartTime;
        this.questionnaireEndTime = questionnaireEndTime;
        this.questionResponses = questionResponses;
    }

    /**
     * Strings are read in writeToParcel's order (id, test type, start, end) with the response list
     * last; a mismatch would shift every later value.
     */
    private QuestionnaireResponses(Parcel parcel) {
        questionnaireId = parcel.readString();
        testType = parcel.readString();
        questionnaireStartTime = parcel.readString();
        questionnaireEndTime = parcel.readString();
        questionResponses = parcel.createTypedArrayList(QuestionResponse.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(questionnaireId);
        parcel.writeString(testType);
        parcel.writeString(questionnaireStartTime);
        parcel.writeString(questionnaireEndTime);
        // A null list is written as a length of -1, which createTypedArrayList reads back as null.
        parcel.writeTypedList(questionResponses);
    }

    /**
     * Returns the held list, not a copy.
     */
    public List<QuestionResponse> getQuestionResponses() {
        return questionResponses;
    }
}
