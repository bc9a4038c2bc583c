/*
 * Gson-mapped passage-reading content holding a prompts list and directions, with the same JSON
 * shape as the free-speech content; each field is null when absent.
 */
package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PassageReadingTestContent {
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
