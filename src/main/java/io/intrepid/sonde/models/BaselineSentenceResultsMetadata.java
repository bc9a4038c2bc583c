/*
 * Parcelable metadata for the baseline sentence recording, adding only the prompt to the fields of
 * GeneralRecordingResultsMetadata.
 */
package io.intrepid.sonde.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BaselineSentenceResultsMetadata extends GeneralRecordingResultsMetadata implements Parcelable {
    private String prompt;

    public BaselineSentenceResultsMetadata() {
        super();
    }

    /**
     * The superclass fields must be read first, matching writeToParcel, which writes them before
     * prompt.
     */
    private BaselineSentenceResultsMetadata(Parcel in) {
        super(in);
        this.prompt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.prompt);
    }

    public static final Creator<BaselineSentenceResultsMetadata> CREATOR = new Creator<BaselineSentenceResultsMetadata>() {
        @Override
        public BaselineSentenceResultsMetadata createFromParcel(Parcel source) {
            return new BaselineSentenceResultsMetadata(source);
        }

        @Override
        public BaselineSentenceResultsMetadata[] newArray(int size) {
            return new BaselineSentenceResultsMetadata[size];
        }
    };

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }
}
