package io.intrepid.sonde.utils;

import io.intrepid.sonde.base.LoadingUiContract;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class RxUtils {
    /**
     * The shortest time a loading indicator stays up, so that it does not just flash when a
     * response comes back at once.
     */
    private static final int MIN_LOADING_DURATION_MILLIS = 1_000;

    /**
     * Emits the source's item once both it and a MIN_LOADING_DURATION_MILLIS timer have emitted.
     * An error from the source passes through at once.
     */
    public static <T> Observable<T> zipWithTimer(Observable<T> source) {
        return Observable.zip(source, Observable.timer(MIN_LOADING_DURATION_MILLIS, TimeUnit.MILLISECONDS),
                (item, tick) -> item);
    }

    /**
     * Use with compose() after the ui scheduler has been applied. The view's loading UI shows on
     * subscribe and hides once the stream ends, fails or is unsubscribed.
     */
    public static <T> Observable.Transformer<T, T> configureLoadingVisibility(LoadingUiContract.View view) {
        return observable -> observable
                .doOnSubscribe(() -> view.setLoadingUiVisible(true))
                .doOnUnsubscribe(() -> view.setLoadingUiVisible(false));
    }
}
