/*
 * Screen for recording the baseline sentence. createPresenter ties it to the SHORT_READING
 * exercise, a fresh metadata object and a PCM recorder. On creation it shows the prompt view and
 * asks the presenter to fill it. When the presenter later reads the sentence back through
 * getSentence, the saved prompt matches the text on screen.
 */
package io.intrepid.sonde.screens.baseline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import io.intrepid.sonde.R;
import io.intrepid.sonde.audio.PcmAudioRecorderImpl;
import io.intrepid.sonde.base.BaseRecordingActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.BaselineSentenceResultsMetadata;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.screens.activitycomplete.SuccessActivity;

public class BaselineSentenceRecordingActivity
    extends BaseRecordingActivity<BaselineSentenceRecordingContract.Presenter>
    implements BaselineSentenceRecordingContract.View {

  public static Intent newIntent(Context context) {
    return new Intent(context, BaselineSentenceRecordingActivity.class);
  }

  @NonNull @Override
  public BaselineSentenceRecordingContract.Presenter createPresenter(
      PresenterConfiguration presenterConfiguration) {
    // Each call builds a new metadata object and recorder, so nothing recorded by an earlier
    // presenter is carried over.
    return new BaselineSentenceRecordingPresenter(this, presenterConfiguration,
        Exercise.SHORT_READING, new BaselineSentenceResultsMetadata(),
        new PcmAudioRecorderImpl());
  }

  @Override protected void onViewCreated(Bundle savedInstanceState) {
    super.onViewCreated(savedInstanceState);

    // The prompt view is made visible before its text is requested.
    promptTextView.setVisibility(View.VISIBLE);
    presenter.setPromptText();
  }

  @Override public void leaveExercise() {
    // The success screen receives the baseline toolbar title as a string resource id.
    startActivity(SuccessActivity.newRecordingIntent(this, R.string.baseline_toolbar_title));
  }

  @Override public String getSentence() {
    // Reads the view's current text rather than a stored value, so the result is whatever the
    // prompt shows at the moment of the call.
    return promptTextView.getText().toString();
  }
}
