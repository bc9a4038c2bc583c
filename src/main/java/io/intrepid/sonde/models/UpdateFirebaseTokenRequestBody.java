/*
 * Gson request body that serializes the given token as {"user": {"fcm_token": ...}}.
 */
package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

public class UpdateFirebaseTokenRequestBody {
    @SerializedName("user")
    private Token token;

    public UpdateFirebaseTokenRequestBody(String fcmToken) {
        // The inner Token object supplies the nested level under the "user" key.
        token = new Token();
        token.token = fcmToken;
    }

    private class Token {
        @SerializedName("fcm_token")
        private String token;
    }
}
