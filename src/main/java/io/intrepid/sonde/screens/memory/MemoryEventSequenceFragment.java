/*
 * Hosts the timed memory sequence. The factory packs the digits, sentence and pauses into fragment
 * arguments; once the view exists, they are handed to the presenter, which starts the timing and
 * later calls back into the two text setters and sequenceComplete. Completion is re-published as
 * an event stream, which the hosting activity subscribes to so it can remove this fragment and
 * move on.
 */
package io.intrepid.sonde.screens.memory;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseMvpFragment;
import io.intrepid.sonde.base.PresenterConfiguration;

import rx.Observable;
import rx.subjects.PublishSubject;

public class MemoryEventSequenceFragment extends BaseMvpFragment<MemoryEventSequenceContract.Presenter> implements MemoryEventSequenceContract.View {
  static final String ARG_DIGITS = "digits";
  static final String ARG_INTER_DIGIT_DELAY = "interDigitDelay";
  static final String ARG_SENTENCE = "sentence";
  static final String ARG_PRE_SENTENCE_PAUSE = "preSentencePause";
  static final String ARG_POST_SENTENCE_PAUSE = "postSentencePause";

  @BindView(R.id.digit_text) TextView digitTextView;
  @BindView(R.id.sentence_text) TextView sentenceTextView;

  /**
   * A PublishSubject only delivers to subscribers attached at the time of onNext, so the host must
   * subscribe before the sequence finishes or it misses the completion.
   */
  private PublishSubject<Void> sequenceCompleteSubject = PublishSubject.create();

  public static MemoryEventSequenceFragment newInstance(int[] digits, int interDigitDelay, String sentence, int preSentencePause, int postSentencePause) {
    MemoryEventSequenceFragment fragment = new MemoryEventSequenceFragment();
    Bundle args = new Bundle();
    args.putIntArray(ARG_DIGITS, digits);
    args.putInt(ARG_INTER_DIGIT_DELAY, interDigitDelay);
    args.putString(ARG_SENTENCE, sentence);
    args.putInt(ARG_PRE_SENTENCE_PAUSE, preSentencePause);
    args.putInt(ARG_POST_SENTENCE_PAUSE, postSentencePause);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.fragment_memory_event_sequence;
  }

  @NonNull
  @Override
  public MemoryEventSequenceContract.Presenter createPresenter(PresenterConfiguration configuration) {
    return new MemoryEventSequencePresenter(this, configuration);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle arguments = getArguments();
    // Starting here, not in the factory, means the presenter first drives text views that are
    // already bound; a missing int argument would read as 0.
    presenter.setSequenceData(
        arguments.getIntArray(ARG_DIGITS),
        arguments.getInt(ARG_INTER_DIGIT_DELAY),
        arguments.getString(ARG_SENTENCE),
        arguments.getInt(ARG_PRE_SENTENCE_PAUSE),
        arguments.getInt(ARG_POST_SENTENCE_PAUSE)
    );
  }

  @Override
  public void setDigitText(String digitText) {
    digitTextView.setText(digitText);
  }

  @Override
  public void setSentenceText(String sentenceText) {
    sentenceTextView.setText(sentenceText);
  }

  @Override
  public void sequenceComplete() {
    // Emits null because the stream carries no data, only the fact of completion.
    sequenceCompleteSubject.onNext(null);
  }

  public Observable<Void> getSequenceCompleteEvent() {
    // asObservable hides the subject, so subscribers can listen but cannot push their own
    // completion events.
    return sequenceCompleteSubject.asObservable();
  }
}
