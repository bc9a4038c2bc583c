/*
 * One pager indicator dot. init inflates single_pager_dot and binds its image, and setSelected
 * passes the selected state on to that image.
 */
package io.intrepid.sonde.ui;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.intrepid.sonde.R;

public class PagerDotLayout extends FrameLayout {

    @BindView(R.id.pager_dot)
    ImageView pagerDot;

    public PagerDotLayout(Context context) {
        super(context);
        init();
    }

    public PagerDotLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @CallSuper
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.single_pager_dot, this, true);
        ButterKnife.bind(this, this);

    }

    @Override
    public void setSelected(boolean selected) {
        pagerDot.setSelected(selected);
    }
}
