/*
 * Contract for the timed digit-and-sentence display: the presenter receives the sequence data
 * once, then drives the view's text setters and signals when it ends.
 */
package io.intrepid.sonde.screens.memory;

import io.intrepid.sonde.base.BaseContract;

class MemoryEventSequenceContract {
  public interface View extends BaseContract.View {
    void setDigitText(String digitText);

    void setSentenceText(String sentenceText);

    /**
     * Called once after the post-sentence pause has elapsed.
     */
    void sequenceComplete();
  }

  public interface Presenter extends BaseContract.Presenter<View> {
    void setSequenceData(int[] digits, int interDigitDelay, String sentence, int preSentencePause, int postSentencePause);
  }
}
