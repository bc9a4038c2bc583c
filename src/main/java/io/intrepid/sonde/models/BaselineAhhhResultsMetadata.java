/*
 * Parcelable metadata for the baseline ahhh recording, adding the prompt and timer duration to the
 * fields of GeneralRecordingResultsMetadata.
 */
package io.intrepid.sonde.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BaselineAhhhResultsMetadata extends GeneralRecordingResultsMetadata implements Parcelable {
    private String prompt;
    private int timerDuration;

    public BaselineAhhhResultsMetadata() {
        super();
    }

    /**
     * Reads in the order writeToParcel writes: superclass fields, then prompt, then timerDuration;
     * changing either order without the other misreads every later value.
     */
    private BaselineAhhhResultsMetadata(Parcel in) {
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

    public static final Creator<BaselineAhhhResultsMetadata> CREATOR = new Creator<BaselineAhhhResultsMetadata>() {
        @Override
        public BaselineAhhhResultsMetadata createFromParcel(Parcel source) {
            return new BaselineAhhhResultsMetadata(source);
        }

        @Override
        public BaselineAhhhResultsMetadata[] newArray(int size) {
            return new BaselineAhhhResultsMetadata[size];
        }
    };

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setTimerDuration(int timerDuration) {
        this.timerDuration = timerDuration;
    }
}
