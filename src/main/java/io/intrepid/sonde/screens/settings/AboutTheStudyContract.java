/*
 * Declares the about screen's view and presenter interfaces, both empty extensions of the base
 * contract.
 */
package io.intrepid.sonde.screens.settings;

import io.intrepid.sonde.base.BaseContract;

class AboutTheStudyContract {
    public interface View extends BaseContract.View {

    }

    public interface Presenter extends BaseContract.Presenter<View> {
    }
}
