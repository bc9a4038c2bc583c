/*
 * Pairs an about text with a content object of caller-chosen type T; both fields start null and
 * are only set and read through plain accessors.
 */
package io.intrepid.sonde.models;

public class ExerciseType<T> {
	private String aboutText;
	private T testContent;

	public String getAboutText() {
		return aboutText;
	}

	public void setAboutText(String aboutText) {
		this.aboutText = aboutText;
	}

	public T getTestContent() {
		return testContent;
	}

	public void setTestContent(T testContent) {
		this.testContent = testContent;
	}
}
