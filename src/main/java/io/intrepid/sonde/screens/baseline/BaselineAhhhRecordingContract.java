/*
 * Extra view calls the ahhh recording presenter needs: start the progress animation, go to the
 * PaTaKa directions, and read the prompt.
 */
package io.intrepid.sonde.screens.baseline;

import io.intrepid.sonde.base.BaseRecordingContract;

class BaselineAhhhRecordingContract {

    public interface View extends BaseRecordingContract.View {
        void startProgressAnimation();
        void navigateToPaTaKaDirections();
        String getPrompt();
    }

    public interface Presenter extends BaseRecordingContract.Presenter<View> {
    }
}
