/*
 * Holds all content the app loads: the consent sections, one ExerciseType per exercise kind, each
 * typed with the content class for that kind, and lists of results and resources. Its nine
 * ExerciseType fields match the nine ExerciseTypeEnum values that Exercise uses, with check-in and
 * remote check-in both carrying CheckInTestContent. Getters return the stored objects directly, so
 * a caller changing a returned list changes this object.
 */
package io.intrepid.sonde.models;

import java.util.List;

public class Content {
    private List<ConsentSection> consentSections;
    /**
     * BaselineTestContent carries directions for AHHH, PA_TA_KA and SHORT_READING, the three
     * Exercise values whose type is BASELINE, so all three read their content from this one field.
     */
    private ExerciseType<BaselineTestContent> baselineExercise;
    private ExerciseType<PassageReadingTestContent> passageReadingExercise;
    private ExerciseType<CheckInTestContent> checkInExercise;
    /**
     * Same content class as checkInExercise, so both provide directions and questionnaire ids in
     * the same shape.
     */
    private ExerciseType<CheckInTestContent> checkInRemoteExercise;
    private ExerciseType<FreeSpeechTestContent> freeSpeechExercise;
    /**
     * Shared by FOCUS_LOW_LOAD and FOCUS_HIGH_LOAD, which both have exercise type FOCUS.
     */
    private ExerciseType<FocusTestContent> focusExercise;
    private ExerciseType<MemoryTestContent> memoryExercise;
    private ExerciseType<TimedRecTestContent> timedRecExercise;
    private ExerciseType<SentenceReadingTestContent> sentenceReadingExercise;
    private List<Result> results;
    /**
     * With no import, Resources here is the type from this models package, not
     * android.content.res.Resources.
     */
    private List<Resources> resources;

    public List<ConsentSection> getConsentSections() {
        return consentSections;
    }

    public void setConsentSections(List<ConsentSection> consentSections) {
        this.consentSections = consentSections;
    }

    public ExerciseType<BaselineTestContent> getBaselineExercise() {
        return baselineExercise;
    }

    public void setBaselineExercise(ExerciseType<BaselineTestContent> baselineExercise) {
        this.baselineExercise = baselineExercise;
    }

    public ExerciseType<PassageReadingTestContent> getPassageReadingExercise() {
        return passageReadingExercise;
    }

    public void setPassageReadingExercise(ExerciseType<PassageReadingTestContent> passageReadingExercise) {
        this.passageReadingExercise = passageReadingExercise;
    }

    public ExerciseType<CheckInTestContent> getCheckInExercise() {
        return checkInExercise;
    }

    public void setCheckInExercise(ExerciseType<CheckInTestContent> checkInExercise) {
        this.checkInExercise = checkInExercise;
    }

    public ExerciseType<CheckInTestContent> getCheckInRemoteExercise() {
        return checkInRemoteExercise;
    }

    public void setCheckInRemoteExercise(ExerciseType<CheckInTestContent> checkInRemoteExercise) {
        this.checkInRemoteExercise = checkInRemoteExercise;
    }

    public ExerciseType<FreeSpeechTestContent> getFreeSpeechExercise() {
        return freeSpeechExercise;
    }

    public void setFreeSpeechExercise(ExerciseType<FreeSpeechTestContent> freeSpeechExercise) {
        this.freeSpeechExercise = freeSpeechExercise;
    }

    public ExerciseType<FocusTestContent> getFocusExercise() {
        return focusExercise;
    }

    public void setFocusExercise(ExerciseType<FocusTestContent> focusExercise) {
        this.focusExercise = focusExercise;
    }

    public ExerciseType<MemoryTestContent> getMemoryExercise() {
        return memoryExercise;
    }

    public void setMemoryExercise(ExerciseType<MemoryTestContent> memoryExercise) {
        this.memoryExercise = memoryExercise;
    }

    public ExerciseType<TimedRecTestContent> getTimedRecExercise() {
        return timedRecExercise;
    }

    public void setTimedRecExercise(ExerciseType<TimedRecTestContent> timedRecExercise) {
        this.timedRecExercise = timedRecExercise;
    }

    public ExerciseType<SentenceReadingTestContent> getSentenceReadingExercise() {
        return sentenceReadingExercise;
    }

    public void setSentenceReadingExercise(ExerciseType<SentenceReadingTestContent> sentenceReadingExercise) {
        this.sentenceReadingExercise = sentenceReadingExercise;
    }

    public List<Result> getResults() {
        return results;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    public List<Resources> getResources() {
        return resources;
    }

    public void setResources(List<Resources> resources) {
        this.resources = resources;
    }
}
