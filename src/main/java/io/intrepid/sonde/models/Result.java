/*
 * Read-only Gson model of assessment result text: a title, an excerpt, and the "take_action" and
 * "about_your_score" strings. Its fields are filled only by deserialization, since there are no
 * setters.
 */
package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model for the results of a user's assessment
 */
public class Result {

    @SerializedName("title")
    private String title;

    @SerializedName("excerpt")
    private String excerpt;

    @SerializedName("take_action")
    private String takeAction;

    @SerializedName("about_your_score")
    private String aboutYourScore;

    public String getTitle() {
        return title;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public String getTakeAction() {
        return takeAction;
    }

    public String getAboutYourScore() {
        return aboutYourScore;
    }
}
