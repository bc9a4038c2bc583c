package io.intrepid.sonde.base;

import android.support.annotation.StringRes;

import io.intrepid.sonde.audio.PcmAudioRecorder;

@SuppressWarnings("WeakerAccess") public class BaseRecordingContract {

  public interface View extends BaseExerciseSessionContract.View {

    // Writes a prompt to the prompt text view.
    void setPromptText(String prompt);
    void setPromptText(@StringRes int textRes);

    void setNavLayoutText(@StringRes int resId);

    // Displays an alert based on the string resource.
    void showAlert(@StringRes int msgId);

    //region Recording

    String getAudioFilename();
    /**
     * These options describe the PCM source, rate, channels, encoding and buffer size to record
     * with.
     */
    PcmAudioRecorder.Options getAudioRecorderOptions();

    void showWaveformView();

    void setWaveformAmplitude(float amplitude);

    //endregion
  }

  public interface Presenter<T extends View> extends BaseExerciseSessionContract.Presenter<T> {

    String getPromptText();

    void setPromptText();

    // Handles when the user clicks up.
    void upButtonClicked();

    /**
     * msgId is the same resource passed to showAlert, so the presenter can tell which alert was
     * dismissed.
     */
    void alertContinueClicked(@StringRes int msgId);

    /**
     * True when the screen is restored from saved state rather than opened fresh.
     */
    void setScreenRecreated(boolean isRecreated);
  }
}
