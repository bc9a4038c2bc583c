package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model of Sonde API content for the sentence reading test type
 */
public class SentenceReadingTestContent {

    @SerializedName("directions")
    private String directions;

    /**
     * The JSON key is "sentence_copy", not "sentence".
     */
    @SerializedName("sentence_copy")
    private String sentence;

    public String getDirections() {
        return directions;
    }

    public String getSentence() {
        return sentence;
    }
}
