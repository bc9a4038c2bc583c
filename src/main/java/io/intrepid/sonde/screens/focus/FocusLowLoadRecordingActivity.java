/*
 * Recording screen for the low-load focus run. It reuses FocusRecordingActivity and differs only
 * in the exercise given to the presenter.
 */
package io.intrepid.sonde.screens.focus;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import io.intrepid.sonde.audio.PcmAudioRecorderImpl;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.models.FocusResultsMetadata;

public class FocusLowLoadRecordingActivity extends FocusRecordingActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, FocusLowLoadRecordingActivity.class);
    }

    @NonNull
    @Override
    public FocusRecordingContract.Presenter createPresenter(PresenterConfiguration presenterConfiguration) {
        // Each presenter creation gets a new FocusResultsMetadata and a new PCM recorder.
        return new FocusRecordingPresenter(this, presenterConfiguration, Exercise.FOCUS_LOW_LOAD, new FocusResultsMetadata(), new PcmAudioRecorderImpl());
    }
}
