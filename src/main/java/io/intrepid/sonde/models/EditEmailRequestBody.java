/*
 * Gson request body nesting the new email under "user", e.g. {"user": {"email": ...}}.
 */
package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

public class EditEmailRequestBody {
    private static class Email {
        @SerializedName("email")
        private String email;
    }

    @SerializedName("user")
    private Email email;

    public EditEmailRequestBody(String email) {
        this.email = new Email();
        this.email.email = email;
    }
}
