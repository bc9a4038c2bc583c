/*
 * Marker interfaces pairing the remote check-in view and presenter, adding nothing to the base
 * exercise contract.
 */
package io.intrepid.sonde.screens.checkin;

import io.intrepid.sonde.base.BaseExerciseContract;

class CheckInRemoteContract {
    public interface View extends BaseExerciseContract.View {}

    public interface Presenter extends BaseExerciseContract.Presenter<View> {}
}
