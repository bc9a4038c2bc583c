package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model of Sonde API content for the timed recording test type
 */
public class TimedRecTestContent {

    @SerializedName("directions")
    private String directions;

    @SerializedName("prompt")
    private String prompt;

    /**
     * Parsed as a float, so both 30 and 30.5 in the JSON are accepted.
     */
    @SerializedName("length_of_timer")
    private float timerDuration;

    public String getDirections() {
        return directions;
    }

    public String getPrompt() {
        return prompt;
    }

    public float getTimerDuration() {
        return timerDuration;
    }
}
