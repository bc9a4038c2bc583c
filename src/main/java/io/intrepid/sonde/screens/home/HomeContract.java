/*
 * Home's view can open the exercise set; its presenter adds nothing to the base contract.
 */
package io.intrepid.sonde.screens.home;

import io.intrepid.sonde.base.BaseContract;

class HomeContract {

    public interface View extends BaseContract.View {

        void navigateToExerciseSet();
    }

    public interface Presenter extends BaseContract.Presenter<View> {
    }
}
