/*
 * Answer formats for questions, keyed by the strings "multiple_choice", "time" and "text_field".
 * getQuestionAnswerType scans the constants and returns the exact, case-sensitive match, or null
 * when nothing matches.
 */
package io.intrepid.sonde.models;

public enum QuestionAnswerType {
	MULTIPLE_CHOICE_QUESTION("multiple_choice"), TIME_QUESTION("time"), TEXT_FIELD_QUESTION("text_field");

	public String answerType;

	QuestionAnswerType(String answerType) {
		this.answerType = answerType;
	}

	public static QuestionAnswerType getQuestionAnswerType(String type) {
		QuestionAnswerType questionType = null;

		for (QuestionAnswerType candidate : values()) {
			if (candidate.answerType != null && candidate.answerType.equals(type)) {
				questionType = candidate;
				break;
			}
		}

		return questionType;
	}

}
