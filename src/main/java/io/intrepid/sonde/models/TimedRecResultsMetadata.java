/*
 * Extends GeneralRecordingResultsMetadata with a timed recording test's directions, prompt and
 * timer duration. These are set through setters and appended to the Parcel after the parent's own
 * data.
 */
package io.intrepid.sonde.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TimedRecResultsMetadata extends GeneralRecordingResultsMetadata {
    private String directions;
    private String prompt;
    private int timerDuration;

    public static final Parcelable.Creator<TimedRecResultsMetadata> CREATOR = new Parcelable.Creator<TimedRecResultsMetadata>() {
        @Override
        public TimedRecResultsMetadata createFromParcel(Parcel parcel) {
            return new TimedRecResultsMetadata(parcel);
        }

        @Override
        public TimedRecResultsMetadata[] newArray(int i) {
            return new TimedRecResultsMetadata[i];
        }
    };

    public TimedRecResultsMetadata() {
        super();
    }

    /**
     * Reads the parent's values first through super(parcel), then directions, prompt and duration,
     * matching writeToParcel; reordering either side would misassign values.
     */
    private TimedRecResultsMetadata(Parcel parcel) {
        super(parcel);
        directions = parcel.readString();
        prompt = parcel.readString();
        timerDuration = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parent data goes first, and the timer duration is written last as an int.
        super.writeToParcel(parcel, i);
        parcel.writeString(directions);
        parcel.writeString(prompt);
        parcel.writeInt(timerDuration);
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setTimerDuration(int timerDuration) {
        this.timerDuration = timerDuration;
    }

}
