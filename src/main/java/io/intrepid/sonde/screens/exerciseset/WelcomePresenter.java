/*
 * Logic for the welcome screen. On view creation it shows the Wi‑Fi alert once if the device is
 * off Wi‑Fi. On the start tap it saves the started flag and navigates to the exercise type stored
 * in userSettings.
 */
package io.intrepid.sonde.screens.exerciseset;

import android.support.annotation.NonNull;

import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;

class WelcomePresenter extends BasePresenter<WelcomeContract.View> implements WelcomeContract.Presenter {

    WelcomePresenter(@NonNull WelcomeContract.View view, @NonNull PresenterConfiguration configuration) {
        super(view, configuration);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        if (!view.isConnectedToWifi()) {
            if (!userSettings.isWifiAlertSeen()) {
                // The seen flag is saved before the alert is shown, so the alert appears at most
                // once across launches.
                userSettings.setWifiAlertSeen(true);

                view.showWifiAlert();
            }
        }
    }

    @Override
    public void getStartedClicked() {
        // The started flag is saved before the current exercise type is read and navigation
        // begins.
        userSettings.setExerciseSetStarted(true);
        String exerciseTypeId = userSettings.getCurrentExerciseTypeInSet();
        view.navigateToExerciseSet(exerciseTypeId);
    }
}
