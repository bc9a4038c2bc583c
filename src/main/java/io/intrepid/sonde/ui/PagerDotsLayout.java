/*
 * Linear row of pager dots. setPagerDots appends itemCount PagerDotLayout children.
 * setPagerDotSelected marks the dot at the given index as selected and clears all the others.
 */
package io.intrepid.sonde.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PagerDotsLayout extends LinearLayout {

    private int itemCount;

    public PagerDotsLayout(Context context) {
        super(context);
    }

    public PagerDotsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagerDots(int itemCount) {
        this.itemCount = itemCount;
        for (int i = 0; i < itemCount; i++) {
            PagerDotLayout pagerDotLayout = new PagerDotLayout(getContext());
            addView(pagerDotLayout);
        }
    }

    public void setPagerDotSelected(int dotSelected) {
        // Only the first itemCount children are visited. An index outside 0 to itemCount - 1
        // leaves every dot unselected.
        for (int i = 0; i < itemCount; i++) {
            PagerDotLayout pagerDot = (PagerDotLayout) getChildAt(i);
            if (i == dotSelected) {
                pagerDot.setSelected(true);
            } else {
                pagerDot.setSelected(false);
            }
        }
    }
}
