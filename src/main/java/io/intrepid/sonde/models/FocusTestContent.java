/*
 * Gson-mapped configuration for the focus exercise: prompt timing, word count, directions for low
 * and high load, whether placement is randomized, and the required number of run-throughs. Only
 * requiredRunCount can be changed after parsing.
 */
package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

public class FocusTestContent {
	@SerializedName("timing")
	private float timing;

	@SerializedName("number_of_words")
	private int wordCount;

	@SerializedName("directions_low_load")
	private String directionsLowLoad;

	@SerializedName("directions_high_load")
	private String directionsHighLoad;

	@SerializedName("randomized_placement")
	private boolean randomizedPlacement;

	/**
	 * The JSON key contains a hyphen and must match the payload key exactly.
	 */
	@SerializedName("number_of_required_run-throughs")
	private int requiredRunCount;

	public float getTiming() {
		return timing;
	}

	public int getWordCount() {
		return wordCount;
	}

	public String getDirectionsLowLoad() {
		return directionsLowLoad;
	}

	public String getDirectionsHighLoad() {
		return directionsHighLoad;
	}

	public boolean isRandomizedPlacement() {
		return randomizedPlacement;
	}

	public int getRequiredRunCount() {
		return requiredRunCount;
	}

	public void setRequiredRunCount(int requiredRunCount) {
		this.requiredRunCount = requiredRunCount;
	}
}
