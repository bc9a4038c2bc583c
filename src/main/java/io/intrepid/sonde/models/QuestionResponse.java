/*
 * Records one answer to a question: the response text, whether it was skipped, the question
 * number, its score, and start and end times as strings. It is Parcelable so that
 * QuestionnaireResponses can carry lists of them. Every field is set once in the constructor, and
 * there are no setters or getters.
 */
package io.intrepid.sonde.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a user's response to a question
 */

public class QuestionResponse implements Parcelable {

    private String response;
    private boolean userDidSkip;
    private int questionNumber;
    private int score;
    private String startTime;
    private String endTime;

    public static final Parcelable.Creator<QuestionResponse> CREATOR = new Parcelable.Creator<QuestionResponse>() {
        @Override
        public QuestionResponse createFromParcel(Parcel parcel) {
            return new QuestionResponse(parcel);
        }

        @Override
        public QuestionResponse[] newArray(int i) {
            return new QuestionResponse[i];
        }
    };

    public QuestionResponse(String response, boolean userDidSkip, int questionNumber, int score,
                            String startTime, String endTime) {
        this.response = response;
        this.userDidSkip = userDidSkip;
        this.questionNumber = questionNumber;
        this.score = score;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    private QuestionResponse(Parcel parcel) {
        response = parcel.readString();
        // The skip flag travels as an int: writeToParcel writes 1 for true and 0 for false, and
        // any non-zero value reads back as true.
        userDidSkip = parcel.readInt() != 0;
        questionNumber = parcel.readInt();
        score = parcel.readInt();
        startTime = parcel.readString();
        endTime = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Field order must match the Parcel constructor exactly: response, skip flag, number,
        // score, start time, end time.
        parcel.writeString(response);
        parcel.writeInt(userDidSkip ? 1 : 0);
        parcel.writeInt(questionNumber);
        parcel.writeInt(score);
        parcel.writeString(startTime);
        parcel.writeString(endTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
