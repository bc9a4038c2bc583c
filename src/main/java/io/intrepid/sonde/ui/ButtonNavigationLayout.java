/*
 * Navigation bar that keeps SimpleNavigationLayout's behaviour but inflates
 * R.layout.button_nav_layout, which must contain every view id the base class requires.
 */
package io.intrepid.sonde.ui;

import android.content.Context;
import android.util.AttributeSet;

import io.intrepid.sonde.R;

public class ButtonNavigationLayout extends SimpleNavigationLayout {

    public ButtonNavigationLayout(Context context) {
        super(context);
    }

    public ButtonNavigationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.button_nav_layout;
    }

}
