/*
 * Presenter for the about screen with no behaviour of its own; it only forwards the view and
 * configuration to the base presenter.
 */
package io.intrepid.sonde.screens.settings;

import android.support.annotation.NonNull;

import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;

class AboutTheStudyPresenter extends BasePresenter<AboutTheStudyContract.View> implements AboutTheStudyContract.Presenter {

    AboutTheStudyPresenter(@NonNull AboutTheStudyContract.View view, @NonNull PresenterConfiguration configuration) {
        super(view, configuration);
    }
}
