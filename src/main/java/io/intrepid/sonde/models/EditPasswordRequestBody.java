/*
 * Gson request body for a password change: the new password goes under "user" and the current one
 * under "authentication", e.g. {"user": {"password": ...}, "authentication": {"current_password":
 * ...}}.
 */
package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

public class EditPasswordRequestBody {
    private static class Password {
        @SerializedName("password")
        private String password;
    }

    private static class Authentication {
        @SerializedName("current_password")
        private String currentPassword;
    }

    @SerializedName("user")
    private Password password;

    @SerializedName("authentication")
    private Authentication authentication;


    public EditPasswordRequestBody(String currentPassword, String newPassword) {
        this.password = new Password();
        this.password.password = newPassword;
        this.authentication = new Authentication();
        this.authentication.currentPassword = currentPassword;
    }
}
