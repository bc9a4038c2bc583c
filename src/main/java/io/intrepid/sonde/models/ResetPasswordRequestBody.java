/*
 * Gson request body that nests the email inside a "password_reset" object, giving
 * {"password_reset": {"email": ...}}.
 */
package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequestBody {
    @SerializedName("password_reset")
    private ResetData resetData;

    public ResetPasswordRequestBody(String email) {
        resetData = new ResetData(email);
    }

    private class ResetData {
        @SerializedName("email")
        String email;

        ResetData(String email) {
            this.email = email;
        }
    }
}
