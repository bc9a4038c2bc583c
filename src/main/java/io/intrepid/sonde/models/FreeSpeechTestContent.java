/*
 * Gson-mapped free-speech content: a list of prompts and a directions string, each left null when
 * its key is absent.
 */
package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FreeSpeechTestContent {
	@SerializedName("prompts")
	private List<String> prompts;

	@SerializedName("directions")
	private String directions;

	public List<String> getPrompts() {
		return prompts;
	}

	public String getDirections() {
		return directions;
	}
}
