/*
 * Records the user reading a sentence aloud. It builds a recording presenter with a fresh results
 * metadata object and a PCM audio recorder, and it makes the inherited prompt text view visible so
 * the sentence can be shown. When the exercise is left, it opens the success screen labelled with
 * the sentence reading activity string.
 */
package io.intrepid.sonde.screens.sentencereading;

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
import io.intrepid.sonde.models.SentenceReadingResultsMetadata;
import io.intrepid.sonde.screens.activitycomplete.SuccessActivity;

public class SentenceReadingRecordingActivity extends BaseRecordingActivity<SentenceReadingRecordingContract.Presenter> implements SentenceReadingRecordingContract.View {

    public static Intent newIntent(Context context) {
        return new Intent(context, SentenceReadingRecordingActivity.class);
    }

    @NonNull
    @Override
    public SentenceReadingRecordingContract.Presenter createPresenter(PresenterConfiguration configuration) {
        // A new metadata object and a new recorder are created every time this factory runs; the
        // presenter later fills the metadata with the directions and sentence.
        return new SentenceReadingRecordingPresenter(this, configuration, Exercise.SENTENCE_READING, new SentenceReadingResultsMetadata(), new PcmAudioRecorderImpl());
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // Runs after super.onViewCreated so the inherited promptTextView is available; this screen
        // needs it shown for the sentence.
        promptTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void leaveExercise() {
        startActivity(SuccessActivity.newRecordingIntent(this, R.string.activity_sentence_reading));
    }
}
