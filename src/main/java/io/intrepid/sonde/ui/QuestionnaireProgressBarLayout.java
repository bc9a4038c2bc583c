/*
 * Sectioned progress bar. setSectionCount stores how many sections the width is split into, and
 * setProgress shows the first sectionIdx sections by adding right padding to the bound background
 * bar.
 */
package io.intrepid.sonde.ui;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.intrepid.sonde.R;

public class QuestionnaireProgressBarLayout extends FrameLayout {

    private int sectionCount;

    @BindView(R.id.background_bar)
    FrameLayout backgroundBar;

    public QuestionnaireProgressBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuestionnaireProgressBarLayout(Context context) {
        super(context);
        init();
    }

    @CallSuper
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.questionnaire_progress_bar, this, true);
        ButterKnife.bind(this, this);
    }

    public void setSectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
    }

    public void setProgress(int sectionIdx) {
        // Needs a positive sectionCount and a layout that has already been measured; with a count
        // of zero the division throws. The division is integer: width 1000 and 3 sections give
        // 333, so sectionIdx 2 leaves 334 px of padding and sectionIdx 3 still leaves 1 px.
        int sectionWidth = getMeasuredWidth() / sectionCount;
        backgroundBar.setPadding(0, 0, getMeasuredWidth() - sectionWidth*sectionIdx, 0);
    }
}
