/*
 * A navigation layout that gives the base class simple_nav_layout and, whenever its enabled state
 * changes, also dims or restores the panel and its shadow. panelLayout and panelShadow are
 * inherited.
 */
package io.intrepid.sonde.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import io.intrepid.sonde.R;

public class SimpleNavigationLayout extends AbstractNavigationLayout {

    public SimpleNavigationLayout(Context context) {
        super(context);
    }

    public SimpleNavigationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.simple_nav_layout;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        panelLayout.setEnabled(enabled);
        final float panelAlpha;
        final int shadowVisibility;
        // When enabled, the panel is fully opaque and the shadow shows. When disabled, the panel
        // drops to 30% opacity and the shadow becomes INVISIBLE, so it still keeps its space in
        // the layout.
        if (enabled) {
            shadowVisibility = View.VISIBLE;
            panelAlpha = 1.0f;
        } else {
            shadowVisibility = View.INVISIBLE;
            panelAlpha = 0.3f;
        }
        panelLayout.setAlpha(panelAlpha);
        panelShadow.setVisibility(shadowVisibility);
    }
}
