/*
 * Holds passage-reading results metadata that adds only the prompt to the recording metadata. The
 * prompt is written and read last, after the superclass block, and CREATOR rebuilds instances
 * through the private parcel constructor.
 */
package io.intrepid.sonde.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PassageReadingResultsMetadata extends GeneralRecordingResultsMetadata {
	private String prompt;

	public PassageReadingResultsMetadata() {
		super();
	}

	private PassageReadingResultsMetadata(Parcel in) {
		super(in);

		// This must stay the final read so that it pairs with the final writeString.
		prompt = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		dest.writeString(prompt);
	}

	public static final Parcelable.Creator<PassageReadingResultsMetadata> CREATOR = new Parcelable.Creator<PassageReadingResultsMetadata>() {
		@Override
		public PassageReadingResultsMetadata createFromParcel(Parcel in) {
			return new PassageReadingResultsMetadata(in);
		}

		@Override
		public PassageReadingResultsMetadata[] newArray(int size) {
			return new PassageReadingResultsMetadata[size];
		}
	};

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}
}
