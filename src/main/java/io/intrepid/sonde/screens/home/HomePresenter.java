package io.intrepid.sonde.screens.home;

import android.support.annotation.NonNull;

import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;

class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    HomePresenter(@NonNull HomeContract.View view, @NonNull PresenterConfiguration configuration) {
        super(view, configuration);
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();
        // A recurring notification asks the user to do the active exercise set. The flag is
        // cleared before navigating, so one notification opens the set once.
        if (userSettings.isRecurringNotificationReceived()
                && userSettings.isActiveExerciseSetPendingCompletion()) {
            userSettings.setRecurringNotificationReceived(false);
            view.navigateToExerciseSet();
        }
    }
}
