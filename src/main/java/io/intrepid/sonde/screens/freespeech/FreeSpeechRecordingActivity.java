/*
 * Recording screen for free speech: the activity creates its presenter with fresh results metadata
 * and a PCM recorder, shows a prompt filled by the presenter, and runs a progress animation of the
 * fixed recording length. When the exercise is left, it opens a success screen. The presenter
 * reads the prompt back from the text view through getPrompt when it builds metadata.
 */
package io.intrepid.sonde.screens.freespeech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import io.intrepid.sonde.R;
import io.intrepid.sonde.audio.PcmAudioRecorderImpl;
import io.intrepid.sonde.base.BaseRecordingActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.models.FreeSpeechResultsMetadata;
import io.intrepid.sonde.screens.activitycomplete.SuccessActivity;

public class FreeSpeechRecordingActivity extends BaseRecordingActivity<FreeSpeechRecordingContract.Presenter>
        implements FreeSpeechRecordingContract.View {

    public static Intent newIntent(Context context) {
        return new Intent(context, FreeSpeechRecordingActivity.class);
    }

    @Override
    @NonNull
    public FreeSpeechRecordingContract.Presenter createPresenter(PresenterConfiguration presenterConfiguration) {
        return new FreeSpeechRecordingPresenter(this, presenterConfiguration, Exercise.FREE_SPEECH, new FreeSpeechResultsMetadata(), new PcmAudioRecorderImpl());
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        promptTextView.setVisibility(View.VISIBLE);
        presenter.setPromptText();
        navigationLayout.setEnabled(false);
    }

    @Override
    public void leaveExercise() {
        startActivity(SuccessActivity.newRecordingIntent(this, R.string.activity_free_speech));
    }

    @Override
    public String getPrompt() {
        return promptTextView.getText().toString();
    }

    @Override
    public void startProgressAnimation() {
        // The animation length comes from the presenter's constant, so it matches the 30000 ms
        // recorded in metadata.
        navigationLayout.startProgressAndPulseAnimation(FreeSpeechRecordingPresenter.RECORDING_DURATION_MILLIS);
    }
}
