package io.intrepid.sonde.screens.splash;

import android.support.annotation.NonNull;

import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.ConsentSection;
import io.intrepid.sonde.models.NotificationType;
import io.intrepid.sonde.models.Version;
import io.intrepid.sonde.rest.SondeApiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {
    /**
     * Minimum splash time in milliseconds. When the user is logged in, the splash also waits for
     * the version request.
     */
    private static final int SPLASH_DURATION = 2_000;

    private boolean skipSplash;
    private boolean splashShown;

    SplashPresenter(@NonNull SplashContract.View view, @NonNull PresenterConfiguration configuration) {
        super(view, configuration);
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();

        // Only the logged-out timer sets splashShown. Once it is set, rebinding skips the export,
        // the reset and the intro again.
        if (!splashShown) {
            view.exportExtantResults();

            // Each fresh entry clears the Wi-Fi alert flag.
            userSettings.setWifiAlertSeen(false);

            if (skipSplash) {
                view.showEntryUi();
            } else {
                showSplashThenEntryUi();
            }
        }
    }

    @Override
    public void logInClicked() {
        view.navigateToLogIn();
    }

    @Override
    public void getStartedClicked() {
        view.navigateToOnboarding();
    }

    @Override
    public void setSkipSplash(boolean skip) {
        skipSplash = skip;
    }

    @Override
    public void setNotificationReceived(String type) {
        NotificationType notificationType = NotificationType.getNotificationType(type);

        if (notificationType == NotificationType.RECURRING) {
            userSettings.setRecurringNotificationReceived(true);
        }
    }

    private void showSplashThenEntryUi() {
        if (userSettings.isLoggedIn()) {
            // zip emits only after both the timer and the version call finish, so the splash lasts
            // at least SPLASH_DURATION. Only the version is passed on.
            subscriptions.add(Observable.zip(Observable.timer(SPLASH_DURATION, TimeUnit.MILLISECONDS),
                    SondeApiUtils.getVersion(sondeApi, userSettings), (tick, version) -> version)
                    .compose(subscribeOnIoObserveOnUi())
                    .subscribe(version -> {
                        if (version != null) {
                            // Once set, the pending flag keeps sending the user to consent on
                            // later launches. This presenter never clears it.
                            if (isConsentChanged(version) || userSettings.isConsentUpdatePending()) {
                                userSettings.setConsentUpdatePending(true);
                                userSettings.setVersion(version);
                                view.navigateToConsent((ArrayList<ConsentSection>) version.getContent().getConsentSections());
                            } else {
                                userSettings.setVersion(version);
                                view.navigateToHome();
                            }
                        } else {
                            // A null version routes to study ID entry.
                            view.navigateToStudyId();
                        }
                    }, throwable -> {
                        // An error from the timer or the version call logs out and returns to
                        // log-in.
                        view.logOut();
                        view.navigateToLogIn();
                    }));
        } else {
            subscriptions.add(Observable.timer(SPLASH_DURATION, TimeUnit.MILLISECONDS)
                    .compose(subscribeOnIoObserveOnUi())
                    .subscribe(tick -> {
                        splashShown = true;
                        view.performIntroduceViewsAnim();
                    }));
        }
    }

    private boolean isConsentChanged(Version version) {
        // With no stored version there is nothing to compare, so the consent counts as unchanged.
        if (userSettings.getVersion() != null) {
            List<ConsentSection> oldSections = userSettings.getVersion().getContent().getConsentSections();
            List<ConsentSection> newSections = version.getContent().getConsentSections();
            // A different number of sections means the consent changed
            if (oldSections.size() != newSections.size()) {
                return true;
            }
            // Compares sections position by position. The same sections in a different order count
            // as changed.
            for (int i = 0; i < oldSections.size(); i++) {
                if (!oldSections.get(i).getExcerpt().equals(newSections.get(i).getExcerpt()) ||
                        !oldSections.get(i).getExpanded().equals(newSections.get(i).getExpanded())) {
                    return true;
                }
            }
        }

        return false;
    }
}
