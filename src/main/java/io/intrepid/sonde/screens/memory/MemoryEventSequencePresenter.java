/*
 * Plays the memory sequence as a chain of one-shot timers: each digit waits the inter-digit delay,
 * shows for one second and clears, then the sentence waits its pre-pause, shows for two seconds
 * and clears, and a final post-pause ends with sequenceComplete. Every step ends by calling
 * scheduleEvent, which picks the next stage from the digit index and the sentence flag. For three
 * digits, a 500 ms delay and pauses of 1000 and 1500 ms, the whole run takes 3×1500 + 1000 + 2000
 * + 1500 = 9000 ms.
 */
package io.intrepid.sonde.screens.memory;

import android.support.annotation.NonNull;

import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;

import java.util.concurrent.TimeUnit;

import rx.Observable;

class MemoryEventSequencePresenter extends BasePresenter<MemoryEventSequenceContract.View> implements MemoryEventSequenceContract.Presenter {
  private static final int DIGIT_EVENT_DURATION_MILLIS = 1000;
  private static final int SENTENCE_EVENT_DURATION_MILLIS = 2000;

  private int[] digits;
  private int interDigitDelay;
  private String sentence;
  private int preSentencePause;
  private int postSentencePause;

  private int currentDigitIdx;
  /**
   * Only set true after the sentence has been cleared, which moves scheduleEvent on to the final
   * pause.
   */
  private boolean sentencePresented;

  MemoryEventSequencePresenter(@NonNull MemoryEventSequenceContract.View view, @NonNull PresenterConfiguration configuration) {
    super(view, configuration);
  }

  @Override
  public void setSequenceData(int[] digits, int interDigitDelay, String sentence, int preSentencePause, int postSentencePause) {
    this.digits = digits;
    this.interDigitDelay = interDigitDelay;
    this.sentence = sentence;
    this.preSentencePause = preSentencePause;
    this.postSentencePause = postSentencePause;
    // Resets the digit index only; sentencePresented keeps whatever value it had.
    currentDigitIdx = 0;
    scheduleEvent();
  }

  private void scheduleEvent() {
    // An empty digit array skips straight to the sentence stage.
    if (digitsRemain()) {
      scheduleDigitEvent();
    } else if (!sentencePresented) {
      scheduleSentenceEvent();
    } else {
      subscriptions.add(getTimer(postSentencePause)
          .subscribe(aLong -> view.sequenceComplete()));
    }
  }

  private void scheduleDigitEvent() {
    subscriptions.add(getTimer(interDigitDelay)
        .subscribe(aLong -> presentDigit()));
  }

  private void presentDigit() {
    view.setDigitText(Integer.toString(getCurrentDigit()));
    subscriptions.add(getTimer(DIGIT_EVENT_DURATION_MILLIS)
        .subscribe(aLong -> {
          view.setDigitText("");
          currentDigitIdx++;
          scheduleEvent();
        }));
  }

  private void scheduleSentenceEvent() {
    subscriptions.add(getTimer(preSentencePause)
        .subscribe(aLong -> presentSentence()));
  }

  private void presentSentence() {
    view.setSentenceText(sentence);
    subscriptions.add(getTimer(SENTENCE_EVENT_DURATION_MILLIS)
        .subscribe(aLong -> {
          view.setSentenceText("");
          sentencePresented = true;
          scheduleEvent();
        }));
  }

  private int getCurrentDigit() {
    return digits[currentDigitIdx];
  }

  private boolean digitsRemain() {
    return digits.length - currentDigitIdx > 0;
  }

  /**
   * Emits once after the delay; observeOn moves the callback onto the base class's uiScheduler so
   * the view setters run there.
   */
  private Observable<Long> getTimer(int delay) {
    return Observable.timer(delay, TimeUnit.MILLISECONDS)
        .observeOn(uiScheduler);
  }
}
