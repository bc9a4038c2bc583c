/*
 * Gson-mapped content for a check-in exercise: its directions text and the ids of the
 * questionnaires it uses.
 */
package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInTestContent {
    @SerializedName("directions")
    private String directions;

    @SerializedName("questionnaire_ids")
    private List<String> questionnaireIds;

    public String getDirections() {
        return directions;
    }

    public List<String> getQuestionnaireIds() {
        return questionnaireIds;
    }
}
