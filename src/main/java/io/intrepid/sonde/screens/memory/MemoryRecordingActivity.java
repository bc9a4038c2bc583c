/*
 * Runs the memory recording rounds. The presenter asks this activity to show the timed sequence,
 * which is added as a fragment over the hidden navigation; when that fragment reports completion
 * the activity removes it and tells the presenter, which then asks for the recording controls, the
 * next round or leaving the exercise. The completion subscription is the only state kept here and
 * is dropped in onStop.
 */
package io.intrepid.sonde.screens.memory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.view.View;

import io.intrepid.sonde.R;
import io.intrepid.sonde.audio.PcmAudioRecorderImpl;
import io.intrepid.sonde.base.BaseRecordingActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.models.MemoryResultsMetadata;
import io.intrepid.sonde.screens.activitycomplete.SuccessActivity;
import io.intrepid.sonde.screens.countdowntimer.CountdownTimerActivity;

import rx.Subscription;

public class MemoryRecordingActivity extends BaseRecordingActivity<MemoryRecordingContract.Presenter> implements MemoryRecordingContract.View {
  public static Intent newIntent(Context context) {
    return new Intent(context, MemoryRecordingActivity.class);
  }

  @NonNull
  @Override
  public MemoryRecordingContract.Presenter createPresenter(PresenterConfiguration configuration) {
    // Each presenter gets its own metadata object and PCM recorder instance.
    return new MemoryRecordingPresenter(this, configuration, Exercise.MEMORY, new MemoryResultsMetadata(), new PcmAudioRecorderImpl());
  }

  @Override
  protected void onViewCreated(Bundle savedInstanceState) {
    super.onViewCreated(savedInstanceState);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(R.string.memory_title);
    }
  }

  /**
   * Kept so onStop can cut the link to the sequence fragment's completion event.
   */
  private Subscription eventSequenceCompleteSubscription;

  @Override
  public void onStop() {
    super.onStop();
    // Unsubscribing means a sequence that ends while the activity is stopped no longer removes the
    // fragment or notifies the presenter.
    if (eventSequenceCompleteSubscription != null && !eventSequenceCompleteSubscription.isUnsubscribed()) {
      eventSequenceCompleteSubscription.unsubscribe();
    }
  }

  @Override
  public void setProgressSubtitle(int run, int runCount) {
    // Formats run and runCount into the progress string, for example run 2 of 3.
    frame.setToolbarSubtitle(getString(R.string.run_through_progress, run, runCount));
  }

  @Override
  public void showEventSequence(int[] digits, int interDigitDelay, String sentence, int preSentencePause, int postSentencePause) {
    container.setVisibility(View.VISIBLE);
    // Disabled and INVISIBLE rather than GONE: the user cannot navigate during the sequence, and
    // the layout keeps its space.
    navigationLayout.setEnabled(false);
    navigationLayout.setVisibility(View.INVISIBLE);

    MemoryEventSequenceFragment fragment = MemoryEventSequenceFragment.newInstance(digits, interDigitDelay, sentence, preSentencePause, postSentencePause);
    getSupportFragmentManager().beginTransaction()
        .add(R.id.container, fragment)
        .commit();
    // commit only schedules the transaction, so the fragment's view and sequence do not exist yet;
    // subscribing right after commit therefore attaches before any completion can be emitted.
    eventSequenceCompleteSubscription = fragment.getSequenceCompleteEvent()
        .subscribe(aVoid -> {
          // The fragment is removed before the presenter is told, so whatever the presenter shows
          // next no longer sits under the sequence.
          getSupportFragmentManager().beginTransaction().remove(fragment).commit();
          presenter.eventSequenceComplete();
        });
  }

  @Override
  public void showRecordingUi() {
    // Reverses showEventSequence: the sequence container is removed from layout and the prompt and
    // navigation are shown and enabled again.
    container.setVisibility(View.GONE);
    promptTextView.setVisibility(View.VISIBLE);
    navigationLayout.setEnabled(true);
    navigationLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void navigateToNextRound() {
    // Each further round goes back through the countdown screen; this activity is not finished
    // here.
    startActivity(CountdownTimerActivity.newIntent(this, Exercise.MEMORY));
  }

  @Override
  public void leaveExercise() {
    startActivity(SuccessActivity.newRecordingIntent(this, R.string.memory_title));
  }
}
