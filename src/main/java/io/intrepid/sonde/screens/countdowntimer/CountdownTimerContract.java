/*
 * Defines the calls between the countdown screen and its presenter. The presenter drives the
 * countdown text, shows the final "go" text and then picks one of ten navigation calls, one for
 * each kind of recording exercise.
 */
package io.intrepid.sonde.screens.countdowntimer;

import io.intrepid.sonde.base.BaseContract;
import io.intrepid.sonde.models.Exercise;

class CountdownTimerContract {

    public interface View extends BaseContract.View {
        void setCountDownText(String timerText);

        void setGoText();

        void navigateToBaselineAhhhRecording();

        void navigateToBaselinePaTaKaRecording();

        void navigateToBaselineSentenceReadingRecording();

        void navigateToPassageReadingRecording();

        void navigateToFreeSpeechRecording();

        void navigateToMemoryRecording();

        void navigateToFocusLowLoadRecording();

        void navigateToFocusHighLoadRecording();

        void navigateToTimedRecRecording();

        void navigateToSentenceReadingRecording();
    }

    public interface Presenter extends BaseContract.Presenter<View> {
        void startTimerCountdown();

        /**
         * Takes the exercise so the presenter can choose which of the view's navigate calls to
         * make.
         */
        void startDelayAndNavigateToNextActivity(Exercise exercise);
    }
}
