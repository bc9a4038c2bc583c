/*
 * Declares the resources screen's view and presenter. The presenter feeds headline, body and url
 * triples into one of two lists, and it turns crisis-option clicks and resource clicks into view
 * calls that open a web page or start a crisis screen.
 */
package io.intrepid.sonde.screens.resources;

import io.intrepid.sonde.base.BaseContract;

class ResourcesContract {

    public interface View extends BaseContract.View {
        void openResourceWeb(String resource);

        void startCrisisCall();

        void startCrisisText();

        void addMoreInfoResource(String headline, String body, String url);

        void addCommunityResource(String headline, String body, String url);
    }

    public interface Presenter extends BaseContract.Presenter<View> {
        void onWebResourceClicked(String url);

        /**
         * Takes the id of the clicked view, which the presenter matches against layout ids.
         */
        void onResourcesOptionClicked(int resId);
    }
}
