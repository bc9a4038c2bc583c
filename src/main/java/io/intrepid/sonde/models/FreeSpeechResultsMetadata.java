/*
 * Holds free-speech results metadata: it adds the shown prompt and a timer duration to the
 * recording metadata, so that both can be carried in an Android Parcel.
 */
package io.intrepid.sonde.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FreeSpeechResultsMetadata extends GeneralRecordingResultsMetadata {
	private String prompt;
	private int timerDuration;

	public FreeSpeechResultsMetadata() {
		super();
	}

	/**
	 * Reads prompt and then timerDuration after the superclass fields, mirroring writeToParcel;
	 * changing the order in either method corrupts the restored values.
	 */
	private FreeSpeechResultsMetadata(Parcel in) {
		super(in);

		prompt = in.readString();
		timerDuration = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		dest.writeString(prompt);
		dest.writeInt(timerDuration);
	}

	public static final Parcelable.Creator<FreeSpeechResultsMetadata> CREATOR = new Parcelable.Creator<FreeSpeechResultsMetadata>() {
		@Override
		public FreeSpeechResultsMetadata createFromParcel(Parcel in) {
			return new FreeSpeechResultsMetadata(in);
		}

		@Override
		public FreeSpeechResultsMetadata[] newArray(int size) {
			return new FreeSpeechResultsMetadata[size];
		}
	};

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public void setTimerDuration(int timerDuration) {
		this.timerDuration = timerDuration;
	}
}
