/*
 * Parcelable metadata for a check-in, adding the list of questionnaire responses to the fields of
 * GeneralResultsMetadata.
 */
package io.intrepid.sonde.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CheckinResultsMetadata extends GeneralResultsMetadata implements Parcelable {
    private List<QuestionnaireResponses> questionnaireData;

    public CheckinResultsMetadata() {
        super();
    }

    private CheckinResultsMetadata(Parcel in) {
        super(in);
        // readList appends into an existing list, so one is created first; a null list written by
        // writeToParcel comes back as an empty list.
        questionnaireData = new ArrayList<>();
        in.readList(questionnaireData, QuestionnaireResponses.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each element is written as a parcel value, and the constructor reads it back using
        // QuestionnaireResponses' class loader, so list elements must be of that type.
        dest.writeList(questionnaireData);
    }

    public static final Creator<CheckinResultsMetadata> CREATOR = new Creator<CheckinResultsMetadata>() {
        @Override
        public CheckinResultsMetadata createFromParcel(Parcel source) {
            return new CheckinResultsMetadata(source);
        }

        @Override
        public CheckinResultsMetadata[] newArray(int size) {
            return new CheckinResultsMetadata[size];
        }
    };

    public List<QuestionnaireResponses> getQuestionnaireData() {
        return questionnaireData;
    }

    public void setQuestionnaireData(List<QuestionnaireResponses> questionnaireData) {
        this.questionnaireData = questionnaireData;
    }
}
