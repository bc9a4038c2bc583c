package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the version content's "resources" list. The title picks where it is shown, so it
 * must not be null.
 */
public class Resources {
    @SerializedName("title")
    private String title;

    @SerializedName("headline")
    private String headline;

    @SerializedName("body")
    private String body;

    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }
}
