/*
 * Bundles the IO and UI schedulers, the user settings and the API client into one object, so
 * presenters can be built with a single constructor argument. Every field is final and set once in
 * the constructor.
 */
package io.intrepid.sonde.base;

import android.support.annotation.NonNull;

import io.intrepid.sonde.rest.SondeApi;
import io.intrepid.sonde.settings.UserSettings;

import rx.Scheduler;

/**
 * Encapsulation of things that every Presenter for this project needs.
 */
public class PresenterConfiguration {
    /**
     * Protected rather than private, so subclasses can read the schedulers directly as well as
     * through the getters.
     */
    @NonNull
    protected final Scheduler ioScheduler;
    @NonNull
    protected final Scheduler uiScheduler;
    @NonNull
    private final UserSettings userSettings;
    @NonNull
    private final SondeApi sondeApi;

    public PresenterConfiguration(@NonNull Scheduler ioScheduler, @NonNull Scheduler uiScheduler,
                                  @NonNull UserSettings userSettings, @NonNull SondeApi sondeApi) {
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.userSettings = userSettings;
        this.sondeApi = sondeApi;
    }

    @NonNull
    public Scheduler getIoScheduler() {
        return ioScheduler;
    }

    @NonNull
    public Scheduler getUiScheduler() {
        return uiScheduler;
    }

    @NonNull
    public UserSettings getUserSettings() {
        return userSettings;
    }

    @NonNull
    public SondeApi getSondeApi() {
        return sondeApi;
    }
}
