/*
 * Defines the view and presenter pair for the crisis text screen. The presenter handles the web
 * and text clicks, and the view opens the given URI or starts a text to the given number.
 */
package io.intrepid.sonde.screens.crisis;

import io.intrepid.sonde.base.BaseContract;

class CrisisTextContract {

    public interface View extends BaseContract.View {

        void openCrisisTextlineWeb(String uri);

        void textCrisisTextline(String phoneNumber);
    }

    public interface Presenter extends BaseContract.Presenter<View> {

        void openCrisisTextlineWebClicked();

        void textCrisisTextlineClicked();
    }
}
