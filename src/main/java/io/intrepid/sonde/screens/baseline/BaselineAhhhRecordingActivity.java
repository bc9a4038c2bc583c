/*
 * Records the ahhh step of the baseline set. The presenter gets fresh metadata and a new recorder
 * for each screen. When recording begins it calls startProgressAnimation, and when the user
 * finishes it calls navigateToPaTaKaDirections and then closes this screen. getPrompt returns the
 * prompt shown here so the presenter can copy it into the metadata.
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
import io.intrepid.sonde.models.BaselineAhhhResultsMetadata;
import io.intrepid.sonde.models.Exercise;

public class BaselineAhhhRecordingActivity extends BaseRecordingActivity<BaselineAhhhRecordingContract.Presenter>
        implements BaselineAhhhRecordingContract.View {

    public static Intent newIntent(Context context) {
        return new Intent(context, BaselineAhhhRecordingActivity.class);
    }

    @NonNull
    @Override
    public BaselineAhhhRecordingContract.Presenter createPresenter(PresenterConfiguration config) {
        return new BaselineAhhhRecordingPresenter(this, config, Exercise.AHHH,
                new BaselineAhhhResultsMetadata(), new PcmAudioRecorderImpl());
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        promptTextView.setVisibility(android.view.View.VISIBLE);
        // The prompt text set here is what getPrompt later returns for the metadata.
        promptTextView.setText(R.string.baseline_ahh_recording_prompt);
        navigationLayout.setEnabled(false);
    }

    @Override
    public void startProgressAnimation() {
        // Uses the presenter's 5000 ms constant, so the animation lasts as long as the timer
        // duration written to the metadata.
        navigationLayout.startProgressAndPulseAnimation(BaselineAhhhRecordingPresenter.RECORDING_DURATION_MILLIS);
    }

    @Override
    public void navigateToPaTaKaDirections() {
        // Passing true opens the PaTaKa screen in directions-only mode.
        startActivity(BaselinePaTaKaActivity.newIntent(this, true));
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
