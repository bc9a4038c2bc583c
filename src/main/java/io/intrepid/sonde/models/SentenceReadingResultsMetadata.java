/*
 * Extends GeneralRecordingResultsMetadata with the directions and sentence of a sentence reading
 * test. It carries them through a Parcel after the parent's data. The values come in through
 * setters, and there are no getters here.
 */
package io.intrepid.sonde.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SentenceReadingResultsMetadata extends GeneralRecordingResultsMetadata {
    private String directions;
    private String sentence;

    public static final Parcelable.Creator<SentenceReadingResultsMetadata> CREATOR = new Parcelable.Creator<SentenceReadingResultsMetadata>() {
        @Override
        public SentenceReadingResultsMetadata createFromParcel(Parcel parcel) {
            return new SentenceReadingResultsMetadata(parcel);
        }

        @Override
        public SentenceReadingResultsMetadata[] newArray(int i) {
            return new SentenceReadingResultsMetadata[i];
        }
    };

    public SentenceReadingResultsMetadata() {
        super();
    }

    /**
     * super(parcel) must run first so the parent reads its own values before the directions and
     * sentence are read.
     */
    private SentenceReadingResultsMetadata(Parcel parcel) {
        super(parcel);
        directions = parcel.readString();
        sentence = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parent fields are written first, mirroring the read order in the Parcel constructor,
        // with directions then sentence after them.
        super.writeToParcel(parcel, i);
        parcel.writeString(directions);
        parcel.writeString(sentence);
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }
}
