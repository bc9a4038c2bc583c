/*
 * Records the PaTaKa step of the baseline set. The presenter gets fresh metadata and a new
 * recorder for each screen. It calls startProgressAnimation when recording begins, then
 * navigateToSentenceDirections and closeScreen when the user finishes. getPrompt returns the shown
 * prompt so the presenter can save it in the metadata.
 */
package io.intrepid.sonde.screens.baseline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import io.intrepid.sonde.R;
import io.intrepid.sonde.audio.PcmAudioRecorderImpl;
import io.intrepid.sonde.base.BaseRecordingActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.BaselinePaTaKaResultsMetadata;
import io.intrepid.sonde.models.Exercise;

public class BaselinePaTaKaRecordingActivity
        extends BaseRecordingActivity<BaselinePaTaKaRecordingContract.Presenter>
        implements BaselinePaTaKaRecordingContract.View {

    public static Intent newIntent(Context context) {
        return new Intent(context, BaselinePaTaKaRecordingActivity.class);
    }

    @NonNull
    @Override
    public BaselinePaTaKaRecordingContract.Presenter createPresenter(PresenterConfiguration config) {
        return new BaselinePaTaKaRecordingPresenter(this, config, Exercise.PA_TA_KA,
                new BaselinePaTaKaResultsMetadata(), new PcmAudioRecorderImpl());
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        promptTextView.setVisibility(android.view.View.VISIBLE);
        // The prompt text set here is what getPrompt later returns for the metadata.
        promptTextView.setText(R.string.baseline_pataka_recording_prompt);
        navigationLayout.setEnabled(false);
    }

    @Override
    public void startProgressAnimation() {
        // Uses the presenter's 5000 ms constant, so the animation lasts as long as the timer
        // duration written to the metadata.
        navigationLayout.startProgressAndPulseAnimation(BaselinePaTaKaRecordingPresenter.RECORDING_DURATION_MILLIS);
    }

    @Override
    public void navigateToSentenceDirections() {
        // Passing true opens the sentence screen in directions-only mode.
        startActivity(BaselineSentenceActivity.newIntent(this, true));
    }

    @Override
    public String getPrompt() {
        return promptTextView.getText().toString();
    }

    @Override
    public void leaveExercise() {
        // no-op
    }
}
