/*
 * Shows the reading passage while recording, split into screen-sized pages when it does not fit in
 * one view. After creation it fetches the prompt text from the presenter. Once layout has measured
 * the text view, onLayout paginates the text into pageContents and reports the page count. The
 * presenter answers with setSinglePageUi or setMultiPageUi. In multi-page mode a ViewPager shows
 * the pages, and the dots and the presenter both follow the selected page.
 */
package io.intrepid.sonde.screens.passagereading;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.intrepid.sonde.R;
import io.intrepid.sonde.audio.PcmAudioRecorderImpl;
import io.intrepid.sonde.base.BaseRecordingActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.models.PassageReadingResultsMetadata;
import io.intrepid.sonde.screens.activitycomplete.SuccessActivity;
import io.intrepid.sonde.ui.PagerDotsLayout;

import java.util.ArrayList;
import java.util.List;

public class PassageReadingRecordingActivity extends BaseRecordingActivity<PassageReadingRecordingContract.Presenter>
        implements PassageReadingRecordingContract.View {
    /**
     * Extra gap between lines in sp; getMaxLineCount converts it to pixels and adds it to each
     * line's height.
     */
    private static final int LINE_SPACING = 5;
    private String passageReadingText;
    private List<String> pageContents;
    private int totalPages;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.passage_reading_layout)
    LinearLayout passageReadingLayout;
    @BindView(R.id.passage_reading_text_view)
    TextView passageReadingTextView;
    @BindView(R.id.pagerDotsLayout)
    PagerDotsLayout pagerDotsLayout;

    public static Intent newIntent(Context context) {
        return new Intent(context, PassageReadingRecordingActivity.class);
    }

    @NonNull
    @Override
    public PassageReadingRecordingContract.Presenter createPresenter(PresenterConfiguration config) {
        return new PassageReadingRecordingPresenter(this, config, Exercise.PASSAGE_READING, new PassageReadingResultsMetadata(), new PcmAudioRecorderImpl());
    }

    /**
     * Measured sizes exist only after layout, so pagination waits until now. It must run before
     * setTotalPages, because the presenter's reply reads pageContents and totalPages.
     */
    @Override
    public void onLayout() {
        super.onLayout();
        paginatePassageText(passageReadingText);
        presenter.setTotalPages(totalPages);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        pageContents = new ArrayList<>();
        passageReadingLayout.setVisibility(View.VISIBLE);
        passageReadingText = presenter.getPromptText();
        navigationLayout.setEnabled(true);
    }

    @Override
    public void leaveExercise() {
        startActivity(SuccessActivity.newRecordingIntent(this, R.string.activity_passage_reading));
    }

    @Override
    public String getPassage() {
        return passageReadingText;
    }

    @Override
    public void animateNavText() {
        navigationLayout.startPulseAnimation();
    }

    @Override
    public void setPage(int pageNumber) {
        viewPager.setCurrentItem(pageNumber);
    }

    @Override
    public void setSinglePageUi() {
        viewPager.setVisibility(View.GONE);
        passageReadingTextView.setVisibility(View.VISIBLE);
        passageReadingTextView.setText(passageReadingText);
    }

    @Override
    public void setMultiPageUi() {
        viewPager.setVisibility(View.VISIBLE);
        passageReadingTextView.setVisibility(View.GONE);
        pagerDotsLayout.setPagerDots(totalPages);
        pagerDotsLayout.setPagerDotSelected(0);

        PassageReadingPagerAdapter passageReadingPagerAdapter = new PassageReadingPagerAdapter(getSupportFragmentManager(), pageContents);
        viewPager.setAdapter(passageReadingPagerAdapter);

        // Each page change updates the dots and the presenter's current page, including changes
        // made through setPage.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pagerDotsLayout.setPagerDotSelected(position);
                presenter.setCurrentPage(position);
            }
        });
    }

    /**
     * Splits the passage into page strings in pageContents. Each outer pass fills one page with up
     * to maxLines rendered lines from the front of the remaining text. If the next character is
     * not whitespace, the page is cut back to its last space. The page is then stored trimmed and
     * its characters are removed from the remainder, until nothing is left. With room for 12
     * lines, a passage of about 30 lines gives pages of about 12, 12 and 6 lines, so totalPages is
     * 3.
     */
    private void paginatePassageText(String passageReadingString) {
        int viewWidth = passageReadingTextView.getMeasuredWidth();
        int viewHeight = passageReadingTextView.getMeasuredHeight();
        TextPaint textPaint = passageReadingTextView.getPaint();
        int maxLines = getMaxLineCount(viewHeight, textPaint);
        int startPoint;
        int lineCount;
        int endPoint;
        totalPages = 0;

        while (passageReadingString != null && passageReadingString.length() != 0) {
            startPoint = 0;
            lineCount = 0;

            while (lineCount < maxLines && startPoint < passageReadingString.length()) {
                // breakText returns how many characters fit in viewWidth. Like the text view, a line
                // that would end inside a word ends after its last space instead, so each pass
                // consumes one rendered line.
                int lineEnd = startPoint + textPaint.breakText(passageReadingString.substring(startPoint), true, viewWidth, null);
                int lastSpace = passageReadingString.lastIndexOf(' ', lineEnd);
                // Example: for "the quick fox" with room for 7 characters, lineEnd is 7, inside
                // "quick". The last space is at 3, so the next line starts at 4 and "quick" moves
                // down. At the end of the text, or with no space after startPoint, the next line
                // starts at lineEnd.
                startPoint = lineEnd < passageReadingString.length() && lastSpace > startPoint ? lastSpace + 1 : lineEnd;
                lineCount++;
            }

            // Avoid splitting a word across pages by breaking at the last space
            String toBeDisplayed = passageReadingString.substring(0, startPoint);
            int nextStartPoint = startPoint;
            // Running past the end counts as whitespace, so the final page keeps all the remaining
            // text.
            char c = nextStartPoint < passageReadingString.length() ? passageReadingString.charAt(nextStartPoint) : ' ';
            if (!Character.isWhitespace(c)) {
                toBeDisplayed = toBeDisplayed.substring(0, toBeDisplayed.lastIndexOf(" "));
            }
            endPoint = toBeDisplayed.length();
            // Removes exactly the displayed characters; a space left at the front of the remainder
            // is dropped when the next page is trimmed.
            passageReadingString = passageReadingString.substring(endPoint);

            pageContents.add(toBeDisplayed.trim());
            totalPages++;
        }
    }

    /**
     * Lines that fit = view height divided by (font top-to-bottom height + LINE_SPACING in whole
     * pixels), truncated. Example: a 600 px view with 40 px text and a 10 px gap fits 600 / 50 =
     * 12 lines.
     */
    private int getMaxLineCount(int viewHeight, TextPaint textPaint) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = Math.abs(fm.top - fm.bottom);

        int lineSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, LINE_SPACING, getResources().getDisplayMetrics());
        return (int) (viewHeight / (textHeight + lineSpace));
    }
}
