/*
 * Runs a 3-2-1-go countdown on the view, then routes to the recording screen for the chosen
 * exercise after a short delay. startTimerCountdown subscribes to a one-second interval and turns
 * each tick into countdown text. startDelayAndNavigateToNextActivity waits 500 ms and then calls
 * navigateToNextActivity, which maps the exercise to one view navigation method. Both
 * subscriptions go into the subscriptions collection inherited from BasePresenter, and their
 * callbacks run on uiScheduler.
 */
package io.intrepid.sonde.screens.countdowntimer;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

class CountdownTimerPresenter extends BasePresenter<CountdownTimerContract.View>
        implements CountdownTimerContract.Presenter {

    /**
     * These instance fields use static constants declared further down. Static initialization
     * always completes before any instance field is built, so the order of declaration is
     * harmless.
     */
    private final Observable<Long> TIMER_OBSERVABLE = Observable.interval(INITIAL_DELAY, PERIOD, TimeUnit.SECONDS);
    private final Observable<Long> DELAY_OBSERVABLE = Observable.timer(START_ACTIVITY_DELAY, TimeUnit.MILLISECONDS);
    private static final int COUNTDOWN_START_VALUE = 3;
    private static final int START_ACTIVITY_DELAY = 500; /* delay in ms for start activity delay */
    private static final int INITIAL_DELAY = 0; /* no delay before starting to emit values */
    private static final int PERIOD = 1; /* delay for subsequent values */

    CountdownTimerPresenter(@NonNull CountdownTimerContract.View view,
                                      @NonNull PresenterConfiguration configuration) {
        super(view, configuration);
    }

    @Override
    public void startTimerCountdown() {
        Subscription timerSubscription = TIMER_OBSERVABLE
                .observeOn(uiScheduler)
                .subscribe(tick -> {
                    // Ticks start at 0 with no initial delay. Ticks 0, 1 and 2 show "3", "2" and
                    // "1" one second apart, and tick 3 shows go. Later ticks give negative values,
                    // which fall through both branches and change nothing. The interval keeps
                    // emitting until the subscription is removed.
                    long countDownVal = COUNTDOWN_START_VALUE - tick;
                    if (countDownVal == 0) {
                        view.setGoText();
                    } else if (countDownVal > 0) {
                        view.setCountDownText(String.valueOf(countDownVal));
                    }
                });
        subscriptions.add(timerSubscription);
    }

    @Override
    public void startDelayAndNavigateToNextActivity(Exercise exercise) {
        Subscription delaySubscription = DELAY_OBSERVABLE
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(it -> navigateToNextActivity(exercise));
        subscriptions.add(delaySubscription);
    }

    @VisibleForTesting
    void navigateToNextActivity(Exercise exercise) {
        // Exercise values without a case hit the default branch and navigate nowhere. A null
        // exercise throws NullPointerException at this switch.
        switch (exercise) {
            case AHHH:
                view.navigateToBaselineAhhhRecording();
                break;
            case PA_TA_KA:
                view.navigateToBaselinePaTaKaRecording();
                break;
            case SHORT_READING:
                view.navigateToBaselineSentenceReadingRecording();
                break;
            case PASSAGE_READING:
                view.navigateToPassageReadingRecording();
                break;
            case FREE_SPEECH:
                view.navigateToFreeSpeechRecording();
                break;
            case MEMORY:
                view.navigateToMemoryRecording();
                break;
            case FOCUS_LOW_LOAD:
                view.navigateToFocusLowLoadRecording();
                break;
            case FOCUS_HIGH_LOAD:
                view.navigateToFocusHighLoadRecording();
                break;
            case TIMED_RECORDING:
                view.navigateToTimedRecRecording();
                break;
            case SENTENCE_READING:
                view.navigateToSentenceReadingRecording();
                break;
            default:
                break;
        }
    }
}
