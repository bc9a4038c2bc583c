/*
 * Gson model of an API version: its id, active flag and access code, plus the nested Content and
 * ExerciseSet read from "content" and "activity_set".
 */
package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model of a Sonde API version
 */
public class Version {

    @SerializedName("id")
    private String id;

    @SerializedName("is_active")
    private Boolean active;

    @SerializedName("access_code")
    private String accessCode;

    @SerializedName("content")
    private Content content;

    @SerializedName("activity_set")
    private ExerciseSet exerciseSet;

    public String getId() {
        return id;
    }

    /**
     * The JSON flag is a boxed Boolean, so a missing "is_active" key counts as inactive instead of
     * throwing on unboxing.
     */
    public boolean isActive() {return active != null && active;}

    public void setId(String id) {
        this.id = id;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public Content getContent() {
        return content;
    }

    public ExerciseSet getExerciseSet() {
        return exerciseSet;
    }
}
