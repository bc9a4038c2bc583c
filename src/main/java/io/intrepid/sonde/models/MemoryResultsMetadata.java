/*
 * Holds memory-exercise results metadata: it adds run counters, the digit sequence, a sentence,
 * delay and pause settings, and two timestamps to the recording metadata. Instances are rebuilt
 * from an Android Parcel through CREATOR and the private parcel constructor. That constructor
 * reads each field in the order writeToParcel wrote it, after the superclass block.
 */
package io.intrepid.sonde.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MemoryResultsMetadata extends GeneralRecordingResultsMetadata {
	private int run;
	private int runCount;
	private int[] digits;
	private String sentence;
	/**
	 * MemoryTestContent parses settings with the same names as floats, so they must be converted
	 * to int before they are stored in these fields.
	 */
	private int interDigitDelay;
	private int preSentencePause;
	private int postSentencePause;
	private String recordingStartTime;
	private String repeatSentenceEndTime;

	public MemoryResultsMetadata() {
		super();
	}

	private MemoryResultsMetadata(Parcel in) {
		super(in);

		run = in.readInt();
		runCount = in.readInt();
		// The length written ahead of the digits sizes the array that readIntArray then fills;
		// e.g. digits {4, 7, 1} produce a length of 3.
		digits = new int[in.readInt()];
		in.readIntArray(digits);
		sentence = in.readString();
		interDigitDelay = in.readInt();
		preSentencePause = in.readInt();
		postSentencePause = in.readInt();
		recordingStartTime = in.readString();
		repeatSentenceEndTime = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		dest.writeInt(run);
		dest.writeInt(runCount);
		// digits must be set before parceling, because its length is read from the field and
		// written before the values.
		dest.writeInt(digits.length);
		dest.writeIntArray(digits);
		dest.writeString(sentence);
		dest.writeInt(interDigitDelay);
		dest.writeInt(preSentencePause);
		dest.writeInt(postSentencePause);
		dest.writeString(recordingStartTime);
		dest.writeString(repeatSentenceEndTime);
	}

	public static final Parcelable.Creator<MemoryResultsMetadata> CREATOR = new Parcelable.Creator<MemoryResultsMetadata>() {
		@Override
		public MemoryResultsMetadata createFromParcel(Parcel in) {
			return new MemoryResultsMetadata(in);
		}

		@Override
		public MemoryResultsMetadata[] newArray(int size) {
			return new MemoryResultsMetadata[size];
		}
	};

	public void setRun(int run) {
		this.run = run;
	}

	public void setRunCount(int runCount) {
		this.runCount = runCount;
	}

	public void setDigits(int[] digits) {
		this.digits = digits;
	}

	public void setSentence(String sentence) {
		this.sentence = sentence;
	}

	public void setInterDigitDelay(int interDigitDelay) {
		this.interDigitDelay = interDigitDelay;
	}

	public void setPreSentencePause(int preSentencePause) {
		this.preSentencePause = preSentencePause;
	}

	public void setPostSentencePause(int postSentencePause) {
		this.postSentencePause = postSentencePause;
	}

	public void setRecordingStartTime(String recordingStartTime) {
		this.recordingStartTime = recordingStartTime;
	}

	public void setRepeatSentenceEndTime(String repeatSentenceEndTime) {
		this.repeatSentenceEndTime = repeatSentenceEndTime;
	}
}
