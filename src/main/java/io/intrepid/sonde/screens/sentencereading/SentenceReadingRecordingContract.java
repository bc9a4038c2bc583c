/*
 * Declares the view and presenter interfaces for the sentence reading recording screen; both only
 * extend the base recording contract.
 */
package io.intrepid.sonde.screens.sentencereading;

import io.intrepid.sonde.base.BaseRecordingContract;

class SentenceReadingRecordingContract {
    public interface View extends BaseRecordingContract.View {
    }

    public interface Presenter extends BaseRecordingContract.Presenter<View> {
    }
}
