/*
 * Keeps the signed-in user, the downloaded study version and the participant's exercise progress
 * in the app's default SharedPreferences, behind the UserSettings interface. The user and the
 * version are stored as Gson JSON strings and parsed again on every read. Every content lookup
 * (about text, directions, prompts, questionnaire ids, results, resources) therefore starts from
 * getVersion and yields null when no version is stored. Exercise-set progress is an index into the
 * version's exercise list. setExerciseSetStarted(true) resets it to 0, and
 * incrementExerciseSetProgress advances it and records a completion time when it reaches the list
 * size. isExerciseSetExpired compares that time with a ten-minute window.
 */
package io.intrepid.sonde.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import io.intrepid.sonde.models.Content;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.models.ExerciseSet;
import io.intrepid.sonde.models.ExerciseTypeEnum;
import io.intrepid.sonde.models.Resources;
import io.intrepid.sonde.models.Result;
import io.intrepid.sonde.models.SondeUser;
import io.intrepid.sonde.models.Version;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SharedPreferencesManager implements UserSettings {
    /**
     * Stored apart from the user JSON so that isLoggedIn can check the token without parsing the
     * whole user object.
     */
    private static final String KEY_AUTH_TOKEN = "authToken";
    private static final String KEY_SONDE_USER = "sondeUser";
    private static final String KEY_VERSION = "version";
    private static final String KEY_AHHH_EXERCISE_COMPLETED = "ahhhExerciseCompleted";
    private static final String KEY_PA_TA_KA_EXERCISE_COMPLETED = "paTaKaExerciseCompleted";
    private static final String KEY_SHORT_READING_EXERCISE_COMPLETED =
            "shortReadingExerciseCompleted";
    private static final String KEY_PASSAGE_READING_EXERCISE_COMPLETED =
            "passageReadingExerciseCompleted";
    private static final String KEY_CHECK_IN_EXERCISE_COMPLETED = "checkInExerciseCompleted";
    private static final String KEY_FREE_SPEECH_EXERCISE_COMPLETED = "freeSpeechExerciseCompleted";
    private static final String KEY_CHECK_IN_REMOTE_EXERCISE_COMPLETED =
            "checkInRemoteExerciseCompleted";
    private static final String KEY_FOCUS_LOW_LOAD_EXERCISE_COMPLETED =
            "focusLowLoadExerciseCompleted";
    private static final String KEY_FOCUS_HIGH_LOAD_EXERCISE_COMPLETED =
            "focusHighLoadExerciseCompleted";
    private static final String KEY_MEMORY_EXERCISE_COMPLETED = "memoryExerciseCompleted";
    private static final String KEY_TIMED_RECORDING_EXERCISE_COMPLETED =
            "timedRecordingExerciseCompleted";
    private static final String KEY_SENTENCE_READING_EXERCISE_COMPLETED =
            "sentenceReadingExerciseCompleted";
    /**
     * The two progress counters are plain ints that read as 0 when absent.
     */
    private static final String KEY_MEMORY_EXERCISE_PROGRESS = "memoryExerciseProgress";
    private static final String KEY_FOCUS_EXERCISE_PROGRESS = "focusExerciseProgress";
    private static final String KEY_EXERCISE_SET_STARTED = "exerciseSetStarted";
    private static final String KEY_EXERCISE_SET_PROGRESS = "exerciseSetProgress";
    /**
     * Epoch milliseconds when the last exercise in the set was reached; an absent key reads as -1
     * in isExerciseSetExpired.
     */
    private static final String KEY_EXERCISE_SET_COMPLETED_AT = "exerciseSetCompletedAt";
    private static final String KEY_EXERCISE_SET_ID = "exerciseSetId";
    private static final String KEY_WIFI_ALERT_SEEN = "wifiAlertSeen";
    private static final String KEY_CONSENT_UPDATE_PENDING = "consentUpdatePending";
    private static final String KEY_RECURRING_NOTIFICATION_RECEIVED =
            "recurringNotificationReceived";
    private static final String KEY_FCM_TOKEN = "fcmToken";
    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    private static SharedPreferencesManager instance;

    private final SharedPreferences preferences;
    /**
     * One Gson instance is reused for all JSON reads and writes of the user and version.
     */
    private Gson gson = new Gson();

    private SharedPreferencesManager(Context context) {
        // Uses the default preferences file, so clear() removes every key in that file, not only
        // the keys declared here.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Only the context of the first call is used. Later calls return the same instance whatever
     * context they pass.
     */
    public static UserSettings getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesManager(context);
        }
        return instance;
    }

    @Override
    public String getAuthToken() {
        return preferences.getString(KEY_AUTH_TOKEN, null);
    }

    @Override
    public boolean isLoggedIn() {
        // True as soon as setSondeUser has stored a non-null token. It stays true after
        // leaveStudy, which keeps the token.
        return getAuthToken() != null;
    }

    @Override
    public void setSondeUser(SondeUser sondeUser) {
        // Both keys go through one editor, so the token and the user JSON are written together by
        // the single apply().
        String json = gson.toJson(sondeUser);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_AUTH_TOKEN, sondeUser.getAuthToken());
        editor.putString(KEY_SONDE_USER, json);
        editor.apply();
    }

    @Override
    public SondeUser getSondeUser() {
        String json = preferences.getString(KEY_SONDE_USER, null);
        // Gson returns null for a null string, so this gives null when no user has been stored.
        return gson.fromJson(json, SondeUser.class);
    }

    @Override
    public void setVersion(Version version) {
        String json = gson.toJson(version);
        preferences.edit().putString(KEY_VERSION, json).apply();
        // A new version clears the started flag, but the stored set progress stays until
        // setExerciseSetStarted(true) resets it.
        setExerciseSetStarted(false);
    }

    @Override
    public Version getVersion() {
        String json = preferences.getString(KEY_VERSION, null);
        return gson.fromJson(json, Version.class);
    }

    @Override
    public String getExerciseTypeAboutText(ExerciseTypeEnum exerciseType) {
        // Stays null when no version is stored or when the type has no case below. The switch
        // throws NullPointerException if exerciseType is null.
        String aboutText = null;
        Version version = getVersion();
        if (version != null) {
            Content content = version.getContent();
            switch (exerciseType) {
                case BASELINE:
                    aboutText = content.getBaselineExercise().getAboutText();
                    break;
                case PASSAGE_READING:
                    aboutText = content.getPassageReadingExercise().getAboutText();
                    break;
                case CHECK_IN:
                    aboutText = content.getCheckInExercise().getAboutText();
                    break;
                case FREE_SPEECH:
                    aboutText = content.getFreeSpeechExercise().getAboutText();
                    break;
                case FOCUS:
                    aboutText = content.getFocusExercise().getAboutText();
                    break;
                case MEMORY:
                    aboutText = content.getMemoryExercise().getAboutText();
                    break;
            }
        }
        return aboutText;
    }

    @Override
    public String getExerciseDirectionsText(Exercise exercise) {
        String directions = null;
        Version version = getVersion();
        if (version != null) {
            Content content = version.getContent();
            // Each case reads a different field of the version's content. Baseline exercises share
            // one test-content object, and focus has separate low- and high-load directions. An
            // Exercise value with no case here returns null.
            switch (exercise) {
                case AHHH:
                    directions =
                            content.getBaselineExercise().getTestContent()
                                    .getAhhhDirections();
                    break;
                case PA_TA_KA:
                    directions =
                            content.getBaselineExercise().getTestContent()
                                    .getPaTaKaDirections();
                    break;
                case SHORT_READING:
                    directions =
                            content.getBaselineExercise().getTestContent()
                                    .getShortReadingDirections();
                    break;
                case PASSAGE_READING:
                    directions =
                            content
                                    .getPassageReadingExercise()
                                    .getTestContent().getDirections();
                    break;
                case CHECK_IN:
                    directions =
                            content.getCheckInExercise().getTestContent()
                                    .getDirections();
                    break;
                case CHECK_IN_REMOTE:
                    directions =
                            content.getCheckInRemoteExercise().getTestContent()
                                    .getDirections();
                    break;
                case FREE_SPEECH:
                    directions =
                            content
                                            .getFreeSpeechExercise()
                                            .getTestContent()
                                    .getDirections();
                    break;
                case FOCUS_LOW_LOAD:
                    directions =
                            content.getFocusExercise().getTestContent()
                                    .getDirectionsLowLoad();
                    break;
                case FOCUS_HIGH_LOAD:
                    directions =
                            content.getFocusExercise().getTestContent()
                                    .getDirectionsHighLoad();
                    break;
                case MEMORY:
                    directions =
                            content.getMemoryExercise().getTestContent()
                                    .getDirections();
                    break;
                case TIMED_RECORDING:
                    directions =
                            content.getTimedRecExercise().getTestContent()
                                    .getDirections();
                    break;
                case SENTENCE_READING:
                    directions =
                            content
                                            .getSentenceReadingExercise()
                                            .getTestContent()
                                    .getDirections();
                    break;
            }
        }
        return directions;
    }

    @Override
    public boolean isExerciseCompleted(Exercise exercise) {
        // Each exercise has its own boolean key, and an absent key means not completed.
        boolean completed = false;
        switch (exercise) {
            case AHHH:
                completed = preferences.getBoolean(KEY_AHHH_EXERCISE_COMPLETED, false);
                break;
            case PA_TA_KA:
                completed = preferences.getBoolean(KEY_PA_TA_KA_EXERCISE_COMPLETED, false);
                break;
            case SHORT_READING:
                completed = preferences.getBoolean(KEY_SHORT_READING_EXERCISE_COMPLETED, false);
                break;
            case PASSAGE_READING:
                completed = preferences.getBoolean(KEY_PASSAGE_READING_EXERCISE_COMPLETED, false);
                break;
            case CHECK_IN:
                completed = preferences.getBoolean(KEY_CHECK_IN_EXERCISE_COMPLETED, false);
                break;
            case CHECK_IN_REMOTE:
                completed = preferences.getBoolean(KEY_CHECK_IN_REMOTE_EXERCISE_COMPLETED, false);
                break;
            case FREE_SPEECH:
                completed = preferences.getBoolean(KEY_FREE_SPEECH_EXERCISE_COMPLETED, false);
                break;
            case FOCUS_LOW_LOAD:
                completed =
                        preferences.getBoolean(KEY_FOCUS_LOW_LOAD_EXERCISE_COMPLETED, false);
                break;
            case FOCUS_HIGH_LOAD:
                completed =
                        preferences.getBoolean(KEY_FOCUS_HIGH_LOAD_EXERCISE_COMPLETED, false);
                break;
            case MEMORY:
                completed = preferences.getBoolean(KEY_MEMORY_EXERCISE_COMPLETED, false);
                break;
            case TIMED_RECORDING:
                completed = preferences.getBoolean(KEY_TIMED_RECORDING_EXERCISE_COMPLETED, false);
                break;
            case SENTENCE_READING:
                completed =
                        preferences.getBoolean(KEY_SENTENCE_READING_EXERCISE_COMPLETED, false);
                break;
        }
        return completed;
    }

    @Override
    public void setExerciseCompleted(Exercise exercise, boolean completed) {
        // If the exercise has no case, apply() still runs but writes nothing.
        SharedPreferences.Editor editor = preferences.edit();
        switch (exercise) {
            case AHHH:
                editor.putBoolean(KEY_AHHH_EXERCISE_COMPLETED, completed);
                break;
            case PA_TA_KA:
                editor.putBoolean(KEY_PA_TA_KA_EXERCISE_COMPLETED, completed);
                break;
            case SHORT_READING:
                editor.putBoolean(KEY_SHORT_READING_EXERCISE_COMPLETED, completed);
                break;
            case PASSAGE_READING:
                editor.putBoolean(KEY_PASSAGE_READING_EXERCISE_COMPLETED, completed);
                break;
            case CHECK_IN:
                editor.putBoolean(KEY_CHECK_IN_EXERCISE_COMPLETED, completed);
                break;
            case CHECK_IN_REMOTE:
                editor.putBoolean(KEY_CHECK_IN_REMOTE_EXERCISE_COMPLETED, completed);
                break;
            case FREE_SPEECH:
                editor.putBoolean(KEY_FREE_SPEECH_EXERCISE_COMPLETED, completed);
                break;
            case FOCUS_LOW_LOAD:
                editor.putBoolean(KEY_FOCUS_LOW_LOAD_EXERCISE_COMPLETED, completed);
                break;
            case FOCUS_HIGH_LOAD:
                editor.putBoolean(KEY_FOCUS_HIGH_LOAD_EXERCISE_COMPLETED, completed);
                break;
            case MEMORY:
                editor.putBoolean(KEY_MEMORY_EXERCISE_COMPLETED, completed);
                break;
            case TIMED_RECORDING:
                editor.putBoolean(KEY_TIMED_RECORDING_EXERCISE_COMPLETED, completed);
                break;
            case SENTENCE_READING:
                editor.putBoolean(KEY_SENTENCE_READING_EXERCISE_COMPLETED, completed);
                break;
        }
        editor.apply();
    }

    @Override
    public List<String> getPrompts(ExerciseTypeEnum exerciseTypeEnum) {
        // Only BASELINE, PASSAGE_READING and FREE_SPEECH have prompts here; any other type returns
        // null.
        List<String> list = null;
        Version version = getVersion();
        if (version != null) {
            Content content = version.getContent();
            switch (exerciseTypeEnum) {
                case BASELINE:
                    list =
                            content.getBaselineExercise().getTestContent()
                                    .getPrompts();
                    break;
                case PASSAGE_READING:
                    list =
                            content
                                            .getPassageReadingExercise()
                                            .getTestContent()
                                    .getPrompts();
                    break;
                case FREE_SPEECH:
                    list =
                            content
                                            .getFreeSpeechExercise()
                                            .getTestContent()
                                    .getPrompts();
                    break;
            }
        }
        return list;
    }

    @Override
    public List<String> getCheckInQuestionnaireIds() {
        Version version = getVersion();
        // Null when no version is stored; otherwise the check-in test content supplies the ids.
        return version == null
                ? null
                : version.getContent().getCheckInExercise().getTestContent()
                        .getQuestionnaireIds();
    }

    @Override
    public List<String> getCheckInRemoteQuestionnaireIds() {
        Version version = getVersion();
        return version == null
                ? null
                : version.getContent().getCheckInRemoteExercise().getTestContent()
                        .getQuestionnaireIds();
    }

    @Override
    public Result getResult(int resultIdx) {
        Version version = getVersion();
        // Indexes the version's results list directly, so an index outside that list throws
        // IndexOutOfBoundsException rather than returning null.
        return version == null ? null : version.getContent().getResults().get(resultIdx);
    }

    @Override
    public List<Resources> getResources() {
        Version version = getVersion();
        return version == null ? null : version.getContent().getResources();
    }

    @Override
    public int getMemoryExerciseProgress() {
        return preferences.getInt(KEY_MEMORY_EXERCISE_PROGRESS, 0);
    }

    @Override
    public void setMemoryExerciseProgress(int run) {
        // Overwrites the stored value as given; no range is checked.
        preferences.edit().putInt(KEY_MEMORY_EXERCISE_PROGRESS, run).apply();
    }

    @Override
    public int getFocusExerciseProgress() {
        return preferences.getInt(KEY_FOCUS_EXERCISE_PROGRESS, 0);
    }

    @Override
    public void setFocusExerciseProgress(int run) {
        preferences.edit().putInt(KEY_FOCUS_EXERCISE_PROGRESS, run).apply();
    }

    @Override
    public void clear() {
        // Removes everything in the file, including the auth token, so isLoggedIn is false
        // afterwards.
        preferences.edit().clear().apply();
    }

    @Override
    public void leaveStudy() {
        // Needs a stored user, because getSondeUser returns null otherwise. The access code is
        // blanked while the user and auth token are kept.
        SondeUser sondeUser = getSondeUser();
        sondeUser.setAccessCode("");
        setSondeUser(sondeUser);
        // Drops the version and all completion, progress and prompt flags in one apply(). The auth
        // token, the user JSON and the FCM token are left in place.
        preferences
                .edit()
                .remove(KEY_VERSION)
                .remove(KEY_AHHH_EXERCISE_COMPLETED)
                .remove(KEY_PA_TA_KA_EXERCISE_COMPLETED)
                .remove(KEY_SHORT_READING_EXERCISE_COMPLETED)
                .remove(KEY_PASSAGE_READING_EXERCISE_COMPLETED)
                .remove(KEY_CHECK_IN_EXERCISE_COMPLETED)
                .remove(KEY_CHECK_IN_REMOTE_EXERCISE_COMPLETED)
                .remove(KEY_FREE_SPEECH_EXERCISE_COMPLETED)
                .remove(KEY_FOCUS_LOW_LOAD_EXERCISE_COMPLETED)
                .remove(KEY_FOCUS_HIGH_LOAD_EXERCISE_COMPLETED)
                .remove(KEY_MEMORY_EXERCISE_COMPLETED)
                .remove(KEY_TIMED_RECORDING_EXERCISE_COMPLETED)
                .remove(KEY_SENTENCE_READING_EXERCISE_COMPLETED)
                .remove(KEY_MEMORY_EXERCISE_PROGRESS)
                .remove(KEY_FOCUS_EXERCISE_PROGRESS)
                .remove(KEY_EXERCISE_SET_STARTED)
                .remove(KEY_EXERCISE_SET_PROGRESS)
                .remove(KEY_EXERCISE_SET_COMPLETED_AT)
                .remove(KEY_EXERCISE_SET_ID)
                .remove(KEY_WIFI_ALERT_SEEN)
                .remove(KEY_CONSENT_UPDATE_PENDING)
                .remove(KEY_RECURRING_NOTIFICATION_RECEIVED)
                .apply();
    }

    @Override
    public boolean isActiveExerciseSetPendingCompletion() {
        // True only for an active, non-empty set whose completion is absent or older than ten
        // minutes. For example, a set finished 5 minutes ago gives false, and one finished 11
        // minutes ago gives true.
        ExerciseSet exerciseSet = getExerciseSet();
        return exerciseSet != null
                && exerciseSet.isActive()
                && !exerciseSet.getExercises().isEmpty()
                && isExerciseSetExpired();
    }

    @Override
    public boolean isExerciseSetStarted() {
        return preferences.getBoolean(KEY_EXERCISE_SET_STARTED, false);
    }

    @Override
    public void setExerciseSetStarted(boolean exerciseSetStarted) {
        // When the flag is set to true, progress is reset to 0 after the flag is written. Setting
        // it to false leaves progress untouched.
        preferences.edit().putBoolean(KEY_EXERCISE_SET_STARTED, exerciseSetStarted).apply();
        if (exerciseSetStarted) {
            setExerciseSetProgress(0);
        }
    }

    @Override
    public String getCurrentExerciseTypeInSet() {
        ExerciseSet exerciseSet = getExerciseSet();
        if (exerciseSet != null) {
            List<String> exercises = exerciseSet.getExercises();
            int progress = getExerciseSetProgress();
            // Progress equal to or beyond the list size means the set is finished, so null is
            // returned instead of indexing out of range.
            if (progress < exercises.size()) {
                return exercises.get(progress);
            }
        }
        return null;
    }

    @Override
    public void incrementExerciseSetProgress() {
        int progress = getExerciseSetProgress();
        // The incremented value is stored before the size check.
        setExerciseSetProgress(++progress);
        ExerciseSet exerciseSet = getExerciseSet();
        // The completion time is recorded only on an exact match. With 3 exercises, progress going
        // from 2 to 3 stamps the time, but a further step to 4 does not.
        if (exerciseSet != null && progress == exerciseSet.getExercises().size()) {
            preferences.edit().putLong(KEY_EXERCISE_SET_COMPLETED_AT, System.currentTimeMillis())
                    .apply();
            // Progress stays at the list size here, so getCurrentExerciseTypeInSet returns null
            // until the set is started again.
            setExerciseSetStarted(false);
        }
    }

    @Override
    public void decrementExerciseSetProgress() {
        int progress = getExerciseSetProgress();
        // Progress never goes below 0, so a decrement at 0 is ignored.
        if (progress > 0) {
            setExerciseSetProgress(--progress);
        }
    }

    @Override
    public boolean isWifiAlertSeen() {
        return preferences.getBoolean(KEY_WIFI_ALERT_SEEN, false);
    }

    @Override
    public void setWifiAlertSeen(boolean alertSeen) {
        preferences.edit().putBoolean(KEY_WIFI_ALERT_SEEN, alertSeen).apply();
    }

    @Override
    public boolean isConsentUpdatePending() {
        return preferences.getBoolean(KEY_CONSENT_UPDATE_PENDING, false);
    }

    @Override
    public void setConsentUpdatePending(boolean consentUpdatePending) {
        preferences.edit().putBoolean(KEY_CONSENT_UPDATE_PENDING, consentUpdatePending).apply();
    }

    @Override
    public boolean isRecurringNotificationReceived() {
        return preferences.getBoolean(KEY_RECURRING_NOTIFICATION_RECEIVED, false);
    }

    @Override
    public void setRecurringNotificationReceived(boolean recurringNotificationReceived) {
        preferences
                .edit()
                .putBoolean(KEY_RECURRING_NOTIFICATION_RECEIVED, recurringNotificationReceived)
                .apply();
    }

    @Override
    public String getFcmToken() {
        // Null until setFcmToken has been called. leaveStudy keeps it, and clear removes it.
        return preferences.getString(KEY_FCM_TOKEN, null);
    }

    @Override
    public void setFcmToken(String token) {
        preferences.edit().putString(KEY_FCM_TOKEN, token).apply();
    }

    /**
     * Reads the set from the stored version each time, so it reflects the latest setVersion.
     */
    private ExerciseSet getExerciseSet() {
        Version version = getVersion();
        return version != null ? version.getExerciseSet() : null;
    }

    private int getExerciseSetProgress() {
        // Default 0 matches the position that setExerciseSetStarted(true) writes.
        return preferences.getInt(KEY_EXERCISE_SET_PROGRESS, 0);
    }

    private void setExerciseSetProgress(int exerciseOffset) {
        preferences.edit().putInt(KEY_EXERCISE_SET_PROGRESS, exerciseOffset).apply();
    }

    private boolean isExerciseSetExpired() {
        // The default -1 means no set has been completed, which counts as expired. Otherwise the
        // set is expired once more than 600000 ms (10 minutes) have passed since completion.
        long completedAtMillis = preferences.getLong(KEY_EXERCISE_SET_COMPLETED_AT, -1);
        return completedAtMillis < 0
                || ((System.currentTimeMillis() - completedAtMillis)
                        > TimeUnit.MINUTES.toMillis(10));
    }
}
