/*
 * Lists what the app reads and writes about the current user, the downloaded study version and the
 * exercise progress. Callers get an implementation through SharedPreferencesManager.getInstance.
 * Content getters return null when no version has been stored.
 */
package io.intrepid.sonde.settings;

import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.models.ExerciseTypeEnum;
import io.intrepid.sonde.models.Resources;
import io.intrepid.sonde.models.Result;
import io.intrepid.sonde.models.SondeUser;
import io.intrepid.sonde.models.Version;

import java.util.List;

public interface UserSettings {
    String getAuthToken();

    boolean isLoggedIn();

    void setSondeUser(SondeUser sondeUser);

    SondeUser getSondeUser();

    void setVersion(Version version);

    Version getVersion();

    String getExerciseTypeAboutText(ExerciseTypeEnum exerciseType);

    String getExerciseDirectionsText(Exercise exercise);

    boolean isExerciseCompleted(Exercise exercise);

    void setExerciseCompleted(Exercise exercise, boolean completed);

    List<String> getPrompts(ExerciseTypeEnum exerciseTypeEnum);

    List<String> getCheckInQuestionnaireIds();

    List<String> getCheckInRemoteQuestionnaireIds();

    Result getResult(int resultIdx);

    List<Resources> getResources();

    int getMemoryExerciseProgress();

    void setMemoryExerciseProgress(int run);

    int getFocusExerciseProgress();

    void setFocusExerciseProgress(int run);

    void clear();

    void leaveStudy();

    /**
     * Combines the exercise set in the stored version with the completion time recorded when the
     * last exercise was reached.
     */
    boolean isActiveExerciseSetPendingCompletion();

    boolean isExerciseSetStarted();

    void setExerciseSetStarted(boolean exerciseSetStarted);

    String getCurrentExerciseTypeInSet();

    /**
     * Advancing past the last exercise records the completion time and clears the started flag.
     */
    void incrementExerciseSetProgress();

    void decrementExerciseSetProgress();

    boolean isWifiAlertSeen();

    void setWifiAlertSeen(boolean alertSeen);

    boolean isConsentUpdatePending();

    void setConsentUpdatePending(boolean consentUpdatePending);

    boolean isRecurringNotificationReceived();

    void setRecurringNotificationReceived(boolean recurringNotificationReceived);

    String getFcmToken();

    void setFcmToken(String token);
}
