package io.intrepid.sonde.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import io.intrepid.sonde.screens.micpermissions.RecordAudioPermissionActivity;

/**
 * Intro screen of an exercise that records audio. The button that starts the exercise first makes
 * sure the microphone may be used, and otherwise opens the screen that asks for it.
 */
public abstract class BaseRecordingExerciseActivity<T extends BaseExerciseContract.Presenter>
    extends BaseExerciseActivity<T> {

  /**
   * The button starts the exercise only from the directions screen, so only there is the
   * permission checked.
   */
  @Override
  public void primaryNavButtonClicked() {
    if (presenter.getScreen() == BaseExercisePresenter.Screen.DIRECTIONS
        && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        != PackageManager.PERMISSION_GRANTED) {
      startActivity(RecordAudioPermissionActivity.newIntent(this));
    } else {
      super.primaryNavButtonClicked();
    }
  }
}
