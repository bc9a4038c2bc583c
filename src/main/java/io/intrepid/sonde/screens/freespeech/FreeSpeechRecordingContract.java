/*
 * Free-speech recording contract: the view must return the prompt shown on screen and start the
 * timed progress animation.
 */
package io.intrepid.sonde.screens.freespeech;

import io.intrepid.sonde.base.BaseRecordingContract;

class FreeSpeechRecordingContract {
    public interface Presenter extends BaseRecordingContract.Presenter<View> {
    }

    public interface View extends BaseRecordingContract.View {
        String getPrompt();

        void startProgressAnimation();
    }
}
