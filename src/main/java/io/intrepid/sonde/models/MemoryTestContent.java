/*
 * Gson-mapped configuration for the memory exercise: how the digits are presented, directions, the
 * required run-throughs, the delay and pause timings, and how many digits to use at low and high
 * load. A field stays at its Java default (false, 0 or null) when its key is missing, and only
 * requiredRunCount has a setter.
 */
package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

public class MemoryTestContent {
	@SerializedName("one_digit_at_a_time")
	private boolean oneDigitAtATime;

	@SerializedName("visual_cues")
	private boolean visualCues;

	@SerializedName("directions")
	private String directions;

	/**
	 * The hyphenated key must match the JSON exactly; the focus content uses the same key.
	 */
	@SerializedName("number_of_required_run-throughs")
	private int requiredRunCount;

	@SerializedName("inter_digit_delay")
	private float interDigitDelay;

	@SerializedName("pause_before_sentences")
	private float pauseBeforeSentences;

	@SerializedName("pause_after_sentences")
	private float pauseAfterSentences;

	/**
	 * The digit count is given separately for each load level; a missing key yields 0 digits.
	 */
	@SerializedName("number_of_digits_low_load")
	private int lowLoadDigitsCount;

	@SerializedName("number_of_digits_high_load")
	private int highLoadDigitsCount;

	public String getDirections() {
		return directions;
	}

	public boolean isVisualCues() {
		return visualCues;
	}

	public float getInterDigitDelay() {
		return interDigitDelay;
	}

	public boolean isOneDigitAtATime() {
		return oneDigitAtATime;
	}

	public float getPauseAfterSentences() {
		return pauseAfterSentences;
	}

	public float getPauseBeforeSentences() {
		return pauseBeforeSentences;
	}

	public int getLowLoadDigitsCount() {
		return lowLoadDigitsCount;
	}

	public int getHighLoadDigitsCount() {
		return highLoadDigitsCount;
	}

	public int getRequiredRunCount() {
		return requiredRunCount;
	}

	public void setRequiredRunCount(int requiredRunCount) {
		this.requiredRunCount = requiredRunCount;
	}
}
