/*
 * Lists each exercise the app can run and maps it to its exercise type, several exercises can
 * share one type. For example, FOCUS_LOW_LOAD and FOCUS_HIGH_LOAD both return FOCUS, and AHHH,
 * PA_TA_KA and SHORT_READING all return BASELINE.
 */
package io.intrepid.sonde.models;

public enum Exercise {
    AHHH(ExerciseTypeEnum.BASELINE),
    PA_TA_KA(ExerciseTypeEnum.BASELINE),
    SHORT_READING(ExerciseTypeEnum.BASELINE),
    PASSAGE_READING(ExerciseTypeEnum.PASSAGE_READING),
    CHECK_IN(ExerciseTypeEnum.CHECK_IN),
    FREE_SPEECH(ExerciseTypeEnum.FREE_SPEECH),
    FOCUS_LOW_LOAD(ExerciseTypeEnum.FOCUS),
    FOCUS_HIGH_LOAD(ExerciseTypeEnum.FOCUS),
    MEMORY(ExerciseTypeEnum.MEMORY),
    TIMED_RECORDING(ExerciseTypeEnum.TIMED_RECORDING),
    SENTENCE_READING(ExerciseTypeEnum.SENTENCE_READING),
    CHECK_IN_REMOTE(ExerciseTypeEnum.CHECK_IN_REMOTE);

    private ExerciseTypeEnum exerciseType;

    Exercise(ExerciseTypeEnum exerciseType) {
        this.exerciseType = exerciseType;
    }

    public ExerciseTypeEnum getExerciseType() {
        return exerciseType;
    }
}
