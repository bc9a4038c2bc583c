/*
 * Builds the log-in request body. The constructor fills the private nested object, so Gson writes
 * email and password one level down, under the outer "authentication" key.
 */
package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

/**
 * Serializes as {"authentication": {"email": ..., "password": ...}}.
 */
public class LoginCredentials {
    private static class Credentials {
        @SerializedName("email")
        private String email;

        @SerializedName("password")
        private String password;
    }

    @SerializedName("authentication")
    private Credentials credentials;

    public LoginCredentials(String email, String password) {
        credentials = new Credentials();
        credentials.email = email;
        credentials.password = password;
    }
}
