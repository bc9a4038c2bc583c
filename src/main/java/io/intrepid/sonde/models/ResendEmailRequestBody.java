/*
 * Gson request body that serializes to {"user_id": ...} with the given user id.
 */
package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

public class ResendEmailRequestBody {
    @SerializedName("user_id")
    private String userId;

    public ResendEmailRequestBody(String userId) {
        this.userId = userId;
    }
}
