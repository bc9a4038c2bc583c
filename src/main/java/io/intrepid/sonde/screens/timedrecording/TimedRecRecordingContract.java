/*
 * The recording contract for timed recording adds one view call, which runs a progress animation
 * for a given number of milliseconds.
 */
package io.intrepid.sonde.screens.timedrecording;

import io.intrepid.sonde.base.BaseRecordingContract;

class TimedRecRecordingContract {

    public interface View extends BaseRecordingContract.View {

        void startProgressAnimation(int durationMillis);
    }

    public interface Presenter extends BaseRecordingContract.Presenter<TimedRecRecordingContract.View> {
    }
}
