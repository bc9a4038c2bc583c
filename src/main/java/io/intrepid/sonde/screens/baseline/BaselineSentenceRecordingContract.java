/*
 * Adds to the base recording contract a way for the presenter to read the displayed sentence.
 */
package io.intrepid.sonde.screens.baseline;

import io.intrepid.sonde.base.BaseRecordingContract;

class BaselineSentenceRecordingContract {
  public interface View extends BaseRecordingContract.View {
    String getSentence();
  }

  public interface Presenter extends BaseRecordingContract.Presenter<View> {

  }
}
