package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model containing the url the user's results should be uploaded to
 */
public class UploadUrl {
    /**
     * Null when the response has no "url" key.
     */
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
