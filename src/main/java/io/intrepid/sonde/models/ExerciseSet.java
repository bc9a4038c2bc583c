/*
 * Gson-mapped exercise set: its id, whether it is active, and its exercise names, read from the
 * JSON key "activities".
 */
package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExerciseSet {
    @SerializedName("id")
    private String id;

    @SerializedName("active")
    private boolean active;

    @SerializedName("activities")
    private List<String> exercises;

    public String getId() {
        return id;
    }

    public boolean isActive() {
        return active;
    }

    public List<String> getExercises() {
        return exercises;
    }
}
