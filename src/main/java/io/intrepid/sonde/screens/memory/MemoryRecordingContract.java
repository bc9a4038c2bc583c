/*
 * Adds the memory-specific steps to the base recording flow: showing the timed sequence, reporting
 * its end, updating run progress and switching to recording or the next round.
 */
package io.intrepid.sonde.screens.memory;

import io.intrepid.sonde.base.BaseRecordingContract;

class MemoryRecordingContract {
  public interface View extends BaseRecordingContract.View {
    void navigateToNextRound();

    void showRecordingUi();
    void showEventSequence(int[] digits, int interDigitDelay, String sentence, int preSentencePause, int postSentencePause);

    void setProgressSubtitle(int run, int runCount);
  }

  public interface Presenter extends BaseRecordingContract.Presenter<View> {
    /**
     * Called by the view once the sequence fragment reports completion and has been removed.
     */
    void eventSequenceComplete();
  }
}
