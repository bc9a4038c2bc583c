/*
 * Defines the calls between the recording screen and its presenter: the view reports the page
 * count and the selected page, and the presenter picks the layout, moves pages and reads back the
 * passage.
 */
package io.intrepid.sonde.screens.passagereading;

import io.intrepid.sonde.base.BaseRecordingContract;

class PassageReadingRecordingContract {
    public interface View extends BaseRecordingContract.View {
        String getPassage();
        void animateNavText();
        void setPage(int pageNumber);
        void setSinglePageUi();
        void setMultiPageUi();
    }

    public interface Presenter extends BaseRecordingContract.Presenter<View> {
        void setTotalPages(int totalPages);
        void setCurrentPage(int currentPage);
    }
}
