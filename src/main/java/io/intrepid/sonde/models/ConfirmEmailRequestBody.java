/*
 * Gson request body nesting the user id and confirmation code under one key, e.g.
 * {"email_confirmation": {"user_id": ..., "confirmation_code": ...}}.
 */
package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

public class ConfirmEmailRequestBody {
    private static class ConfirmationBody {
        @SerializedName("user_id")
        private String userId;

        @SerializedName("confirmation_code")
        private String confirmationCode;
    }

    @SerializedName("email_confirmation")
    private ConfirmationBody confirmationBody;

    public ConfirmEmailRequestBody(String userId, String confirmationCode) {
        confirmationBody = new ConfirmationBody();
        confirmationBody.userId = userId;
        confirmationBody.confirmationCode = confirmationCode;
    }
}
