/*
 * Pairs the welcome view with its presenter: a start tap goes one way, and Wi‑Fi checks, the alert
 * and navigation come back.
 */
package io.intrepid.sonde.screens.exerciseset;

import io.intrepid.sonde.base.BaseContract;

class WelcomeContract {
    public interface View extends BaseContract.View {
        void showWifiAlert();

        boolean isConnectedToWifi();

        void navigateToExerciseSet(String exerciseTypeId);
    }

    public interface Presenter extends BaseContract.Presenter<View> {
        void getStartedClicked();
    }
}
