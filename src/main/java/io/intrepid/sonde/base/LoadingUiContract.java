/*
 * Defines a view contract for showing or hiding a loading indicator, with an empty presenter side.
 */
package io.intrepid.sonde.base;

public interface LoadingUiContract {
    interface View {
        void setLoadingUiVisible(boolean visible);
    }

    interface Presenter {

    }
}
