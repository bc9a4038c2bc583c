/*
 * Asks for the microphone permission before returning to the home screen. On each resume, a
 * granted permission launches HomeActivity. Otherwise, the result of
 * shouldShowRequestPermissionRationale selects between an in-app request and opening the app's
 * system settings page, and both the right button and the explanatory text are relabelled to
 * match. A granted result from the in-app request finishes this activity. The exit button goes
 * home regardless of the permission state.
 */
package io.intrepid.sonde.screens.micpermissions;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameActivity;
import io.intrepid.sonde.screens.home.HomeActivity;
import io.intrepid.sonde.utils.ViewUtils;

public class RecordAudioPermissionActivity extends BaseFrameActivity {
  /**
   * Tag matched in onRequestPermissionsResult; results carrying any other code are ignored.
   */
  private static final int RECORD_AUDIO_PERMISSION_REQUEST_CODE = 100;

  @BindView(R.id.root) RelativeLayout rootView;
  @BindView(R.id.noise) ImageView noiseView;
  @BindView(R.id.exit_noise) ImageView exitNoise;
  @BindView(R.id.allow_noise) ImageView allowNoise;

  @BindView(R.id.right_button_text_view) TextView rightButtonText;
  @BindView(R.id.detail_text_view) TextView aboutTextView;

  /**
   * Recomputed on every resume, so it reflects the latest denial state when the right button is
   * pressed.
   */
  private boolean navigateToSettings;

  public static Intent newIntent(Context context) {
    return new Intent(context, RecordAudioPermissionActivity.class);
  }

  @Override protected int getLayoutResourceId() {
    return R.layout.activity_record_audio_permission;
  }

  @Override protected int[] getBackgroundColors() {
    return new int[] {
        R.color.pale_sky_blue,
        R.color.cool_blue
    };
  }

  @Override protected void onViewCreated(Bundle savedInstanceState) {
    super.onViewCreated(savedInstanceState);

    rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // The listener removes itself on its first call, so the noise backgrounds are applied
        // once, after the views have been laid out, and not on every later layout pass.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        ViewUtils.setNoiseBackground(noiseView, R.color.noise);
        ViewUtils.setNoiseBackground(exitNoise, R.color.noise);
        ViewUtils.setNoiseBackground(allowNoise, R.color.noise);
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();

    if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        == PackageManager.PERMISSION_GRANTED) {
      startActivity(HomeActivity.newIntent(this, 1));
    }

    // This still runs after HomeActivity is started, because there is no return, so the labels are
    // updated either way.
    navigateToSettings = !ActivityCompat.shouldShowRequestPermissionRationale(this,
        Manifest.permission.RECORD_AUDIO);

    if (navigateToSettings) {
      setNavigateToSettingsUi();
    } else {
      setAllowUi();
    }
  }

  @OnClick(R.id.exit_button) public void onExitClicked() {
    startActivity(HomeActivity.newIntent(this, 1));
  }

  @OnClick(R.id.allow_button) public void onRightButtonClicked() {
    if (navigateToSettings) {
      Intent intent = new Intent();
      intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      // A "package" URI with this app's package name points the settings screen at this app's own
      // details page.
      Uri uri = Uri.fromParts("package", getPackageName(), null);
      intent.setData(uri);
      startActivity(intent);
    } else {
      ActivityCompat.requestPermissions(this,
          new String[]{Manifest.permission.RECORD_AUDIO},
          RECORD_AUDIO_PERMISSION_REQUEST_CODE);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
      @NonNull String[] permissions, @NonNull int[] grantResults) {
    switch (requestCode) {
      case RECORD_AUDIO_PERMISSION_REQUEST_CODE: {
        // Android delivers empty result arrays when the request is interrupted, so the length
        // check guards the index. Denial leaves the screen open for another attempt.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          finish();
        }
      }
    }
  }

  private void setNavigateToSettingsUi() {
    rightButtonText.setText(R.string.settings);
    aboutTextView.setText(R.string.please_grant_permission_about_and_settings_text);
  }

  private void setAllowUi() {
    rightButtonText.setText(R.string.allow);
    aboutTextView.setText(R.string.please_grant_permission_about_text);
  }
}
