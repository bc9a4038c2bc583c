/*
 * Turns the server's content JSON into a Content object by hand. It reads the consent, results and
 * resources arrays as plain lists, and walks the activities array, routing each entry by its type
 * string through addExercise to a typed ExerciseType. Fields shared by every exercise are bound by
 * bindGenericExerciseFields before the type-specific test_specific object is parsed. Nested
 * objects are parsed with a fresh default Gson, so they do not get the underscore naming policy of
 * the Gson that invokes this deserializer; their JSON keys must match the Java field names or any
 * name annotations.
 */
package io.intrepid.sonde.rest;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import io.intrepid.sonde.models.BaselineTestContent;
import io.intrepid.sonde.models.CheckInTestContent;
import io.intrepid.sonde.models.ConsentSection;
import io.intrepid.sonde.models.Content;
import io.intrepid.sonde.models.ExerciseType;
import io.intrepid.sonde.models.FocusTestContent;
import io.intrepid.sonde.models.FreeSpeechTestContent;
import io.intrepid.sonde.models.MemoryTestContent;
import io.intrepid.sonde.models.PassageReadingTestContent;
import io.intrepid.sonde.models.Resources;
import io.intrepid.sonde.models.Result;
import io.intrepid.sonde.models.SentenceReadingTestContent;
import io.intrepid.sonde.models.TimedRecTestContent;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Registered for Content in SondeRetrofitClient, so Gson calls deserialize for every Content in a
 * response; each call builds a new result and shares no state with other calls.
 */
class ContentDeserializer implements JsonDeserializer<Content> {

    private static final String KEY_CONSENT_SECTIONS = "consent";
    private static final String KEY_EXERCISES = "activities";
    private static final String KEY_EXERCISE_TYPE = "type";
    private static final String KEY_EXERCISE_ABOUT = "about";
    private static final String KEY_EXERCISE_TYPE_BASELINE = "baseline";
    private static final String KEY_EXERCISE_TYPE_PASSAGE_READING = "passagereading";
    private static final String KEY_EXERCISE_TYPE_CHECK_IN_REMOTE = "checkinremote";
    private static final String KEY_EXERCISE_TYPE_CHECK_IN = "checkin";
    private static final String KEY_EXERCISE_TYPE_FREE_SPEECH = "freespeech";
    private static final String KEY_EXERCISE_TYPE_FOCUS = "focus";
    private static final String KEY_EXERCISE_TYPE_MEMORY = "memory";
    private static final String KEY_EXERCISE_TYPE_TIMED_RECORDING = "timedrecording";
    /**
     * Holds each exercise's type-specific payload; without it the exercise is not stored in
     * Content at all, see addExercise.
     */
    private static final String KEY_TEST_CONTENT = "test_specific";
    private static final String KEY_EXERCISE_TYPE_SENTENCE_READING = "sentencereading";
    private static final String KEY_RESULTS = "results";
    private static final String KEY_RESOURCES = "resources";

    /**
     * Requires the consent, activities, results and resources keys to be present as arrays: a
     * missing key makes get return null, and the following getAsJsonArray call then throws a
     * NullPointerException that aborts the whole parse.
     */
    @Override
    public Content deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A plain Gson, independent of the context argument, so the custom adapters and naming
        // policy of the calling Gson do not apply to the nested lists and test contents.
        Gson gson = new Gson();
        Content content = new Content();
        JsonObject jsonObject = json.getAsJsonObject();

        //consent
        JsonArray consentSectionsJsonArray = jsonObject.get(KEY_CONSENT_SECTIONS).getAsJsonArray();
        // The anonymous TypeToken subclass keeps the List element type at runtime, so Gson builds
        // ConsentSection objects instead of generic maps.
        Type listType = new TypeToken<List<ConsentSection>>(){}.getType();
        List<ConsentSection> consentSections = gson.fromJson(consentSectionsJsonArray, listType);
        content.setConsentSections(consentSections);


        //exercises
        JsonArray exercisesJsonArray = jsonObject.get(KEY_EXERCISES).getAsJsonArray();
        // Entries are processed in array order; when two entries share a type and both have
        // test_specific, the later one replaces the earlier in Content.
        for (JsonElement elem : exercisesJsonArray) {
            JsonObject exerciseJsonObject = elem.getAsJsonObject();


            JsonElement typeJsonElem = exerciseJsonObject.get(KEY_EXERCISE_TYPE);
            // Entries with no type key or an empty type string are skipped instead of failing the
            // parse.
            if (typeJsonElem == null) {
                continue;
            }

            // Numbers and booleans are accepted here in their string form; they simply match no
            // case later and are dropped.
            String type = typeJsonElem.getAsString();
            if (TextUtils.isEmpty(type)) {
                continue;
            }

            addExercise(gson, content, exerciseJsonObject, type);
        }
        //results
        JsonArray resultsArray = jsonObject.get(KEY_RESULTS).getAsJsonArray();
        // Results and resources follow the same list pattern as consent; an empty JSON array gives
        // an empty list.
        Type resultListType = new TypeToken<List<Result>>(){}.getType();
        List<Result> results = gson.fromJson(resultsArray, resultListType);
        content.setResults(results);

        //resources
        JsonArray resourcesArray = jsonObject.get(KEY_RESOURCES).getAsJsonArray();
        Type resourcesListType = new TypeToken<List<Resources>>(){}.getType();
        List<Resources> resources = gson.fromJson(resourcesArray, resourcesListType);
        content.setResources(resources);

        return content;
    }

    /**
     * Dispatches one activity by its type string. Each case builds the matching ExerciseType,
     * binds the about text, then stores it in Content only if test_specific exists: an entry
     * {"type":"focus","about":"x"} is bound and then discarded, while adding a test_specific
     * object makes it reach setFocusExercise with about text x.
     */
    private void addExercise(Gson gson, Content content, JsonObject exerciseJsonObject, String type) {
        // Matching is exact and case-sensitive, so a type of "Focus" falls to the default case and
        // the entry is dropped without error.
        switch (type) {
            case KEY_EXERCISE_TYPE_BASELINE:
                ExerciseType<BaselineTestContent> baselineExercise = new ExerciseType<>();
                bindGenericExerciseFields(baselineExercise, exerciseJsonObject);

                JsonElement baselineJsonElem = exerciseJsonObject.get(KEY_TEST_CONTENT);
                if (baselineJsonElem != null) {
                    BaselineTestContent testContent = gson.fromJson(baselineJsonElem, BaselineTestContent.class);
                    baselineExercise.setTestContent(testContent);
                    content.setBaselineExercise(baselineExercise);
                }
                break;

            case KEY_EXERCISE_TYPE_PASSAGE_READING:
                ExerciseType<PassageReadingTestContent> passageReadingExercise = new ExerciseType<>();
                bindGenericExerciseFields(passageReadingExercise, exerciseJsonObject);

                JsonElement passageReadingJsonElem = exerciseJsonObject.get(KEY_TEST_CONTENT);
                if (passageReadingJsonElem != null) {
                    PassageReadingTestContent testContent = gson.fromJson(passageReadingJsonElem, PassageReadingTestContent.class);
                    passageReadingExercise.setTestContent(testContent);
                    content.setPassageReadingExercise(passageReadingExercise);
                }
                break;

            // checkin and checkinremote share CheckInTestContent but fill separate Content slots,
            // so both can be present at once.
            case KEY_EXERCISE_TYPE_CHECK_IN:
                ExerciseType<CheckInTestContent> checkInExercise = new ExerciseType<>();
                bindGenericExerciseFields(checkInExercise, exerciseJsonObject);

                JsonElement checkInJsonElem = exerciseJsonObject.get(KEY_TEST_CONTENT);
                if (checkInJsonElem != null) {
                    CheckInTestContent testContent = gson.fromJson(checkInJsonElem, CheckInTestContent.class);
                    checkInExercise.setTestContent(testContent);
                    content.setCheckInExercise(checkInExercise);
                }
                break;

            case KEY_EXERCISE_TYPE_CHECK_IN_REMOTE:
                ExerciseType<CheckInTestContent> checkInRemoteExercise = new ExerciseType<>();
                bindGenericExerciseFields(checkInRemoteExercise, exerciseJsonObject);

                JsonElement checkInRemoteJsonElem = exerciseJsonObject.get(KEY_TEST_CONTENT);
                if (checkInRemoteJsonElem != null) {
                    CheckInTestContent testContent = gson.fromJson(checkInRemoteJsonElem, CheckInTestContent.class);
                    checkInRemoteExercise.setTestContent(testContent);
                    content.setCheckInRemoteExercise(checkInRemoteExercise);
                }
                break;

            case KEY_EXERCISE_TYPE_FREE_SPEECH:
                ExerciseType<FreeSpeechTestContent> freeSpeechExercise = new ExerciseType<>();
                bindGenericExerciseFields(freeSpeechExercise, exerciseJsonObject);

                JsonElement freeSpeechJsonElem = exerciseJsonObject.get(KEY_TEST_CONTENT);
                if (freeSpeechJsonElem != null) {
                    FreeSpeechTestContent testContent = gson.fromJson(freeSpeechJsonElem, FreeSpeechTestContent.class);
                    freeSpeechExercise.setTestContent(testContent);
                    content.setFreeSpeechExercise(freeSpeechExercise);
                }
                break;

            case KEY_EXERCISE_TYPE_FOCUS:
                ExerciseType<FocusTestContent> focusExercise = new ExerciseType<>();
                bindGenericExerciseFields(focusExercise, exerciseJsonObject);

                JsonElement focusJsonElem = exerciseJsonObject.get(KEY_TEST_CONTENT);
                if (focusJsonElem != null) {
                    FocusTestContent testContent = gson.fromJson(focusJsonElem, FocusTestContent.class);
                    focusExercise.setTestContent(testContent);
                    content.setFocusExercise(focusExercise);
                }
                break;

            case KEY_EXERCISE_TYPE_MEMORY:
                ExerciseType<MemoryTestContent> memoryExercise = new ExerciseType<>();
                bindGenericExerciseFields(memoryExercise, exerciseJsonObject);

                JsonElement memoryJsonElem = exerciseJsonObject.get(KEY_TEST_CONTENT);
                if (memoryJsonElem != null) {
                    MemoryTestContent testContent = gson.fromJson(memoryJsonElem, MemoryTestContent.class);
                    memoryExercise.setTestContent(testContent);
                    content.setMemoryExercise(memoryExercise);
                }
                break;

            case KEY_EXERCISE_TYPE_TIMED_RECORDING:
                ExerciseType<TimedRecTestContent> timedRecExercise = new ExerciseType<>();
                bindGenericExerciseFields(timedRecExercise, exerciseJsonObject);

                JsonElement timedRecJsonElem = exerciseJsonObject.get(KEY_TEST_CONTENT);
                if (timedRecJsonElem != null) {
                    TimedRecTestContent testContent = gson.fromJson(timedRecJsonElem, TimedRecTestContent.class);
                    timedRecExercise.setTestContent(testContent);
                    content.setTimedRecExercise(timedRecExercise);
                }
                break;

            case KEY_EXERCISE_TYPE_SENTENCE_READING:
                ExerciseType<SentenceReadingTestContent> sentenceReadingExercise = new ExerciseType<>();
                bindGenericExerciseFields(sentenceReadingExercise, exerciseJsonObject);

                JsonElement sentenceReadingJsonElem = exerciseJsonObject.get(KEY_TEST_CONTENT);
                if (sentenceReadingJsonElem != null) {
                    SentenceReadingTestContent testContent = gson.fromJson(sentenceReadingJsonElem, SentenceReadingTestContent.class);
                    sentenceReadingExercise.setTestContent(testContent);
                    content.setSentenceReadingExercise(sentenceReadingExercise);
                }
                break;
            // Unknown types are ignored, so an activity type not listed here does not stop the
            // known ones from being parsed.
            default:
                // do nothing
        }
    }

    /**
     * Copies the fields shared by every exercise type, which is only the about text; it stays
     * unset when the about key is absent.
     */
    private void bindGenericExerciseFields(ExerciseType<?> exercise, JsonObject exerciseJsonObject) {
        JsonElement aboutJsonElement = exerciseJsonObject.get(KEY_EXERCISE_ABOUT);
        if (aboutJsonElement != null) {
            exercise.setAboutText(exerciseJsonObject.get(KEY_EXERCISE_ABOUT).getAsString());
        }
    }
}
