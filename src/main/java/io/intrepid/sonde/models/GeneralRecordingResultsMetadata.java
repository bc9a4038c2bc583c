/*
 * Adds the recording duration, the audio encoder name and the sample rate to the general results
 * metadata. The parcel constructor and writeToParcel handle these three fields right after the
 * superclass block, and subclasses append their own fields afterwards. Read and write order must
 * therefore stay identical at every level.
 */
package io.intrepid.sonde.models;

import android.os.Parcel;

public abstract class GeneralRecordingResultsMetadata extends GeneralResultsMetadata {
	private long recordingDuration;
	private String audioEncoder;
	private int sampleRate;

	GeneralRecordingResultsMetadata() {
		super();
	}

	GeneralRecordingResultsMetadata(Parcel in) {
		super(in);

		recordingDuration = in.readLong();
		audioEncoder = in.readString();
		sampleRate = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		dest.writeLong(recordingDuration);
		dest.writeString(audioEncoder);
		dest.writeInt(sampleRate);
	}

	public void setRecordingDuration(long recordingDuration) {
		this.recordingDuration = recordingDuration;
	}

	public void setAudioEncoder(String audioEncoder) {
		this.audioEncoder = audioEncoder;
	}

	public void setSampleRate(int sampleRate) {
		this.sampleRate = sampleRate;
	}
}
