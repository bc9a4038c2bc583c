/*
 * Gson-mapped content for the baseline exercises: the prompts and the direction texts for ahhh,
 * pa-ta-ka and short reading. There are no setters, so values come only from deserialization, and
 * a key missing from the JSON leaves its field null.
 */
package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaselineTestContent {
    @SerializedName("prompts")
    private List<String> prompts;

    @SerializedName("ahhh_directions")
    private String ahhhDirections;

    @SerializedName("pa_ta_ka_directions")
    private String paTaKaDirections;

    @SerializedName("short_reading_directions")
    private String shortReadingDirections;

    public List<String> getPrompts() {
        return prompts;
    }

    public String getAhhhDirections() {
        return ahhhDirections;
    }

    public String getPaTaKaDirections() {
        return paTaKaDirections;
    }

    public String getShortReadingDirections() {
        return shortReadingDirections;
    }
}
