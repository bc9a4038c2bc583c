/*
 * Base for the navigation bars. Each constructor calls init, which inflates the layout that the
 * subclass chooses into this RelativeLayout and binds the noise, panel, shadow and primary text
 * views by id. setPrimaryText and setNoiseBackground then act on those bound views.
 */
package io.intrepid.sonde.ui;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.intrepid.sonde.R;
import io.intrepid.sonde.utils.ViewUtils;

public abstract class AbstractNavigationLayout extends RelativeLayout {

    @BindView(R.id.noise)
    ImageView noiseView;
    @BindView(R.id.panel_layout)
    View panelLayout;
    @BindView(R.id.panel_shadow)
    View panelShadow;
    @BindView(R.id.primary_text)
    TextView primaryTextView;

    public AbstractNavigationLayout(Context context) {
        super(context);
        init();
    }

    public AbstractNavigationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setPrimaryText(@StringRes int textRes) {
        primaryTextView.setText(textRes);
    }

    public void setNoiseBackground(@ColorRes int noiseColorRes) {
        ViewUtils.setNoiseBackground(noiseView, noiseColorRes);
    }

    /**
     * This is called from init while the superclass constructor is still running. Overrides must
     * therefore return a constant and must not read their own instance fields, because those are
     * not assigned yet.
     */
    @LayoutRes
    protected abstract int getLayoutResourceId();

    @CallSuper
    protected void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutResourceId(), this, true);
        ButterKnife.bind(this, this);
    }
}
