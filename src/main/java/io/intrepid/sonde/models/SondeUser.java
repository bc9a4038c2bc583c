package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in or signing-up user. The same keys are used in request and response bodies and in
 * the copy kept in the settings, so both Gson set-ups read and write it alike. Null fields are
 * left out of request bodies.
 */
public class SondeUser {
    @SerializedName("id")
    private String id;

    /**
     * Sent back by the server on sign-in and on email confirmation. It is stored with the user, so
     * it must not be transient.
     */
    @SerializedName("auth_token")
    private String authToken;

    @SerializedName("name")
    private String name;

    /**
     * Formatted as "EEE, dd MMM yyyy HH:mm:ss Z" in Locale.US.
     */
    @SerializedName("birth_date")
    private String birthDate;

    @SerializedName("sex")
    private String sex;

    @SerializedName("due_date")
    private String dueDate;

    @SerializedName("access_code")
    private String accessCode;

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    public SondeUser() {
    }

    public String getId() {
        return id;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
