/*
 * Recording screen of the timed-recording exercise. It builds its presenter with fresh results
 * metadata and a PCM recorder, shows the prompt and disables navigation on creation. It runs the
 * progress-and-pulse animation for whatever duration the presenter passes. When the exercise is
 * left, it opens the success screen labeled with the timed-recording title.
 */
package io.intrepid.sonde.screens.timedrecording;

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
import io.intrepid.sonde.models.TimedRecResultsMetadata;
import io.intrepid.sonde.screens.activitycomplete.SuccessActivity;

public class TimedRecRecordingActivity extends BaseRecordingActivity<TimedRecRecordingContract.Presenter>
        implements TimedRecRecordingContract.View {

    public static Intent newIntent(Context context) {
        return new Intent(context, TimedRecRecordingActivity.class);
    }

    @NonNull
    @Override
    public TimedRecRecordingContract.Presenter createPresenter(PresenterConfiguration config) {
        // Each call creates a new metadata object and recorder, so nothing is shared with an
        // earlier presenter.
        return new TimedRecRecordingPresenter(this, config, Exercise.TIMED_RECORDING,
            new TimedRecResultsMetadata(), new PcmAudioRecorderImpl());
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        promptTextView.setVisibility(View.VISIBLE);
        navigationLayout.setEnabled(false);
    }

    @Override
    public void leaveExercise() {
        startActivity(SuccessActivity
            .newRecordingIntent(this, R.string.activity_timed_recording));
    }

    @Override
    public void startProgressAnimation(int durationMillis) {
        navigationLayout.startProgressAndPulseAnimation(durationMillis);
    }
}
