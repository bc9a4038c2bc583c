/*
 * Tracks which page of the passage is showing, so the finish button acts as a next button until
 * the last page. setTotalPages chooses the single- or multi-page layout. After that call and after
 * each setCurrentPage, configureUi sets the button text. Before the last page, a finish click
 * moves the view one page forward. On the last page it runs the base finish handling and then
 * completes the exercise.
 */
package io.intrepid.sonde.screens.passagereading;

import android.support.annotation.NonNull;

import io.intrepid.sonde.R;
import io.intrepid.sonde.audio.PcmAudioRecorder;
import io.intrepid.sonde.base.BaseRecordingPresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.models.PassageReadingResultsMetadata;

class PassageReadingRecordingPresenter extends BaseRecordingPresenter<PassageReadingRecordingContract.View, PassageReadingResultsMetadata> implements PassageReadingRecordingContract.Presenter {
    private int pageCount;
    /**
     * Starts at 0, matching the pager's first item.
     */
    private int currentPage;

    PassageReadingRecordingPresenter(@NonNull PassageReadingRecordingContract.View view, @NonNull PresenterConfiguration config, Exercise exercise, PassageReadingResultsMetadata resultsMetadata, PcmAudioRecorder audioRecorder) {
        super(view, config, exercise, resultsMetadata, audioRecorder);
    }

    @Override
    public void setTotalPages(int totalPages) {
        this.pageCount = totalPages;
        if (totalPages <= 1) {
            view.setSinglePageUi();
        } else {
            view.setMultiPageUi();
        }

        configureUi();
    }

    @Override
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        configureUi();
    }

    @Override
    public void onFinishClicked() {
        if (isOnLastPage()) {
            super.onFinishClicked();
            this.onExerciseComplete();
        } else {
            view.setPage(currentPage+1);
        }
    }

    @Override
    protected void populateMetadata() {
        super.populateMetadata();
        // The stored prompt is the whole passage from the view, not just the page showing.
        metadata.setPrompt(view.getPassage());
    }

    private void configureUi() {
        if (isOnLastPage()) {
            view.setNavLayoutText(R.string.finished);
            if(!isSinglePageUi()) {
                view.animateNavText();
            }
        } else {
            view.setNavLayoutText(R.string.next);
        }
    }

    private boolean isOnLastPage() {
        // Example: with 3 pages only page 2 is last; with 0 pages no page is, so the button reads
        // next.
        return currentPage == pageCount - 1;
    }

    private boolean isSinglePageUi() {
        return pageCount == 1;
    }
}
