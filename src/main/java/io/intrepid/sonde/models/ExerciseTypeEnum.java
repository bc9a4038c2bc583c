/*
 * Enumerates exercise kinds, each carrying a string id, Android resource ids for its title,
 * category, icon and duration, and the TimeUnit that the duration resource is expressed in.
 * getExerciseType maps an id string back to its constant. The last three constants have only an id
 * and a title: their category, icon and duration fields are -1 and timeUnit is null, so callers
 * reading those fields must handle these values.
 */
package io.intrepid.sonde.models;

import android.support.annotation.DrawableRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

import io.intrepid.sonde.R;

import java.util.concurrent.TimeUnit;

import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;

public enum ExerciseTypeEnum {
	/**
	 * FREE_SPEECH is the only constant whose duration resource is in SECONDS; the other five fully
	 * described entries use MINUTES. CHECK_IN_REMOTE reuses the check-in title string.
	 */
	BASELINE("baseline", R.string.activity_baseline, R.string.activity_category_speech,
			R.drawable.img_exercises_baseline, R.integer.activity_baseline_duration_mins,
			MINUTES), PASSAGE_READING(
			"passagereading",
			R.string.activity_passage_reading,
			R.string.activity_category_speech,
			R.drawable.img_exercises_passage_reading,
			R.integer.activity_passage_reading_duration_mins, MINUTES), CHECK_IN(
			"checkin", R.string.activity_check_in,
			R.string.activity_category_questionnaire,
			R.drawable.img_exercises_check_in,
			R.integer.activity_check_in_duration_mins,
			MINUTES), FREE_SPEECH("freespeech", R.string.activity_free_speech,
			R.string.activity_category_speech,
			R.drawable.img_exercises_free_speech,
			R.integer.activity_free_speech_duration_secs, SECONDS), FOCUS(
			"focus", R.string.activity_focus,
			R.string.activity_category_cognitive,
			R.drawable.img_exercises_focus,
			R.integer.activity_focus_duration_mins,
			MINUTES), MEMORY("memory", R.string.activity_memory,
			R.string.activity_category_cognitive,
			R.drawable.img_exercises_memory,
			R.integer.activity_memory_duration_mins,
			MINUTES), TIMED_RECORDING("timedrecording",
			R.string.activity_timed_recording, -1, -1, -1, null), SENTENCE_READING(
			"sentencereading", R.string.activity_sentence_reading, -1, -1, -1,
			null), CHECK_IN_REMOTE("checkinremote",
			R.string.activity_check_in, -1, -1, -1, null),;

	public String id;
	@StringRes
	public int titleRes;
	@StringRes
	public int categoryRes;
	@DrawableRes
	public int iconRes;
	@IntegerRes
	public int durationRes;
	/**
	 * Unit for the integer stored in the durationRes resource; null exactly where durationRes is
	 * -1.
	 */
	public TimeUnit timeUnit;

	private ExerciseTypeEnum(String id, @StringRes int titleRes,
							 @StringRes int categoryRes, @DrawableRes int iconRes,
							 @IntegerRes int durationRes, TimeUnit timeUnit) {
		this.id = id;
		this.titleRes = titleRes;
		this.categoryRes = categoryRes;
		this.iconRes = iconRes;
		this.durationRes = durationRes;
		this.timeUnit = timeUnit;
	}

	/**
	 * Linear scan over values() comparing with equals, so matching is exact and case-sensitive:
	 * "focus" yields FOCUS, while "Focus", an unknown id or null yields null.
	 */
	public static ExerciseTypeEnum getExerciseType(String id) {
		ExerciseTypeEnum type = null;

		for (ExerciseTypeEnum exerciseType : values()) {
			if (exerciseType.id != null && exerciseType.id.equals(id)) {
				type = exerciseType;
				break;
			}
		}

		return type;
	}
}
