/*
 * Gson request body sending an access code at top level as "access_code".
 */
package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

public class EditGroupRequestBody {
    @SerializedName("access_code")
    private String accessCode;


    public EditGroupRequestBody(String accessCode) {
        this.accessCode = accessCode;
    }
}
