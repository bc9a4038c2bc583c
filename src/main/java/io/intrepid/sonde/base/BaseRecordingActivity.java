/*
 * Base screen for audio-recording exercises. It binds a prompt text, a waveform, a container and a
 * navigation button, and supplies the recorder with a filename and mono 16-bit PCM microphone
 * settings. User actions (up, the navigation button, alert continue) go to the presenter. The
 * presenter in turn drives the screen through the prompt, nav-text, waveform and alert methods.
 * The screen stays awake while shown and finishes whenever it stops. It returns RESULT_OK only
 * through closeScreen.
 */
package io.intrepid.sonde.base;

import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.intrepid.sonde.R;
import io.intrepid.sonde.audio.PcmAudioRecorder;
import io.intrepid.sonde.models.ResultsFile;
import io.intrepid.sonde.models.ResultsFileState;
import io.intrepid.sonde.models.ResultsFileType;
import io.intrepid.sonde.ui.DynamicWaveformView;
import io.intrepid.sonde.ui.ProgressNavigationLayout;

public abstract class BaseRecordingActivity<T extends BaseRecordingContract.Presenter>
    extends BaseExerciseSessionActivity<T> implements BaseRecordingContract.View {

  private static final int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;
  /**
   * At 44,100 mono 16-bit samples per second, one second of audio is 88,200 bytes.
   */
  private static final int SAMPLE_RATE_HZ = 44_100;
  private static final int AUDIO_CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
  private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
  /**
   * 4096 bytes hold 2048 16-bit mono samples, about 46 ms of audio at 44.1 kHz.
   */
  private static final int AUDIO_BUFFER_SIZE_BYTES = 4096;

  @BindView(R.id.prompt_text) protected TextView promptTextView;
  @BindView(R.id.waveform) protected DynamicWaveformView waveformView;
  @BindView(R.id.container) protected ViewGroup container;
  @BindView(R.id.nav_layout) protected ProgressNavigationLayout navigationLayout;

  /**
   * Redeclared abstract so every concrete recording screen must build its own presenter.
   */
  @Override public abstract @NonNull T createPresenter(PresenterConfiguration configuration);

  @Override protected int getLayoutResourceId() {
    return R.layout.activity_recording;
  }

  @Override protected int[] getBackgroundColors() {
    // A single color, used by the frame set up in the base activity.
    return new int[] { R.color.grape_two };
  }

  @Override public void onLayout() {
    super.onLayout();
    // Applied after the base layout step.
    navigationLayout.setNoiseBackground(R.color.noise);
  }

  @Override protected void onViewCreated(Bundle savedInstanceState) {
    super.onViewCreated(savedInstanceState);

    // Keep the screen on so that it doesn't dim.
    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    final ActionBar ab = getSupportActionBar();
    // The action bar can be absent, depending on the theme.
    if (ab != null) {
      ab.setDisplayHomeAsUpEnabled(true);
      ab.setHomeAsUpIndicator(R.drawable.icn_x_white);
      ab.setTitle(R.string.recording);
    }

    // Set the nav layout button to read "Finished" by default.
    setNavLayoutText(R.string.finished);

    // Tell the presenter whether the screen is being recreated.
    presenter.setScreenRecreated(savedInstanceState != null);
  }

  //region Up button

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The home id is the up arrow in the action bar; returning true marks the event as handled.
      case android.R.id.home: {
        presenter.upButtonClicked();
        return true;
      }

      default: {
        return super.onOptionsItemSelected(item);
      }
    }
  }

  //endregion

  //region navigation
  @OnClick(R.id.nav_layout) public void onNavLayoutClicked() {
    // The navigation button is the finish control, so tapping it starts the presenter's finish
    // handling.
    presenter.onFinishClicked();
  }

  //endregion

  //region Lifecycle

  @Override public void onStop() {
    super.onStop();
    // Finishing on every stop means that leaving the app ends the recording screen instead of
    // resuming it. This path sets no result, so the caller gets the default cancelled result.
    finish();
  }

  //endregion

  //region Alerts

  @Override public void showAlert(@StringRes int msgId) {
    // Not cancelable, so Continue is the only way out. It passes the same msgId back, letting the
    // presenter tell which alert was dismissed.
    new AlertDialog.Builder(this, R.style.AlertDialog)
        .setMessage(msgId)
        .setPositiveButton(R.string.continue_text,
            (dialog, which) -> presenter.alertContinueClicked(msgId))
        .setCancelable(false)
        .show();
  }

  //endregion

  //region Recording

  // Returns the filename for the raw audio file that this screen will write to.
  @Override public String getAudioFilename() {
    // Asks ResultsFile for a name tagged as a raw, unencrypted results file.
    return ResultsFile.newFilename(this, ResultsFileType.RAW, ResultsFileState.UNENCRYPTED);
  }

  // Returns the options to configure the audio recorder with.
  @Override public PcmAudioRecorder.Options getAudioRecorderOptions() {
    // Built from the constants above: microphone, 44.1 kHz, mono, 16-bit PCM and a 4096-byte
    // buffer.
    return new PcmAudioRecorder.Options(AUDIO_SOURCE, SAMPLE_RATE_HZ, AUDIO_CHANNEL_CONFIG,
        AUDIO_FORMAT,
        AUDIO_BUFFER_SIZE_BYTES);
  }

  @Override public void showWaveformView() {
    // Only changes visibility; amplitude values arrive separately through setWaveformAmplitude.
    waveformView.setVisibility(View.VISIBLE);
  }

  @Override public void setWaveformAmplitude(float amplitude) {
    waveformView.setAmplitude(amplitude);
  }

  //endregion

  @Override public void closeScreen() {
    // Sets RESULT_OK before finishing so the caller can tell a completed screen from one ended by
    // onStop.
    setResult(RESULT_OK);
    finish();
  }

  //region Prompt text

  @Override public void setPromptText(String prompt) {
    // Overload for text that is already a string; the next one takes a string resource id.
    promptTextView.setText(prompt);
  }

  @Override public void setPromptText(@StringRes int textRes) {
    promptTextView.setText(textRes);
  }

  //endregion

  //region Nav layout

  @Override public void setNavLayoutText(@StringRes int textRes) {
    // Changes only the primary text of the navigation button.
    navigationLayout.setPrimaryText(textRes);
  }

  //endregion
}
