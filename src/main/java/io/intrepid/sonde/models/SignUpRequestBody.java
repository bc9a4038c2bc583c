package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body that wraps the user under the "user" key.
 */
public class SignUpRequestBody {
    @SerializedName("user")
    private SondeUser user;

    public SignUpRequestBody(SondeUser user) {
        this.user = user;
    }
}
