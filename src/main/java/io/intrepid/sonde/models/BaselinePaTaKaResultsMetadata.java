/*
 * Parcelable metadata for the baseline pa-ta-ka recording, adding the prompt and timer duration to
 * the fields of GeneralRecordingResultsMetadata.
 */
package io.intrepid.sonde.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BaselinePaTaKaResultsMetadata extends GeneralRecordingResultsMetadata implements Parcelable {
    private String prompt;
    private int timerDuration;

    public BaselinePaTaKaResultsMetadata() {
        super();
    }

    /**
     * Reads in the order writeToParcel writes: superclass fields, then prompt, then timerDuration;
     * changing either side alone shifts every later value read.
     */
    private BaselinePaTaKaResultsMetadata(Parcel in) {
        super(in);
        this.prompt = in.readString();
        this.timerDuration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.prompt);
        dest.writeInt(this.timerDuration);
    }

    public static final Creator<BaselinePaTaKaResultsMetadata> CREATOR = new Creator<BaselinePaTaKaResultsMetadata>() {
        @Override
        public BaselinePaTaKaResultsMetadata createFromParcel(Parcel source) {
            return new BaselinePaTaKaResultsMetadata(source);
        }

        @Override
        public BaselinePaTaKaResultsMetadata[] newArray(int size) {
            return new BaselinePaTaKaResultsMetadata[size];
        }
    };

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setTimerDuration(int timerDuration) {
        this.timerDuration = timerDuration;
    }
}
