/*
 * Holds focus-exercise results metadata: it adds run counters, the prompt words and their colors,
 * and two timing values to the recording metadata, and can be carried in an Android Parcel. The
 * private parcel constructor reads the superclass block first and then these fields, in exactly
 * the order writeToParcel writes them. CREATOR rebuilds instances through that constructor.
 */
package io.intrepid.sonde.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FocusResultsMetadata extends GeneralRecordingResultsMetadata {
	private int run;
	private int runCount;
	private String[] promptText;
	private String[] promptColors;
	private int promptDisplayDuration;
	private int timerDuration;

	public FocusResultsMetadata() {
		super();
	}

	private FocusResultsMetadata(Parcel in) {
		super(in);

		run = in.readInt();
		runCount = in.readInt();
		// Each array's length is read first and used to allocate an array that readStringArray
		// then fills; e.g. a three-word promptText was written as 3 followed by the three strings.
		promptText = new String[in.readInt()];
		in.readStringArray(promptText);
		promptColors = new String[in.readInt()];
		in.readStringArray(promptColors);
		promptDisplayDuration = in.readInt();
		timerDuration = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		dest.writeInt(run);
		dest.writeInt(runCount);
		// promptText and promptColors must be non-null before parceling, because their lengths are
		// read from the fields ahead of the contents.
		dest.writeInt(promptText.length);
		dest.writeStringArray(promptText);
		dest.writeInt(promptColors.length);
		dest.writeStringArray(promptColors);
		dest.writeInt(promptDisplayDuration);
		dest.writeInt(timerDuration);
	}

	public static final Parcelable.Creator<FocusResultsMetadata> CREATOR = new Parcelable.Creator<FocusResultsMetadata>() {
		@Override
		public FocusResultsMetadata createFromParcel(Parcel in) {
			return new FocusResultsMetadata(in);
		}

		@Override
		public FocusResultsMetadata[] newArray(int size) {
			return new FocusResultsMetadata[size];
		}
	};

	public void setRun(int run) {
		this.run = run;
	}

	public void setRunCount(int runCount) {
		this.runCount = runCount;
	}

	public void setPromptText(String[] promptText) {
		this.promptText = promptText;
	}

	public void setPromptColors(String[] promptColors) {
		this.promptColors = promptColors;
	}

	public void setPromptDisplayDuration(int promptDisplayDuration) {
		this.promptDisplayDuration = promptDisplayDuration;
	}

	public void setTimerDuration(int timerDuration) {
		this.timerDuration = timerDuration;
	}
}
