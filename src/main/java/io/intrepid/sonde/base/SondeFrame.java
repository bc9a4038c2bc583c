/*
 * Binds a root view and a noise overlay, then paints the root with a solid color or a gradient
 * once the first global layout happens, and reports that layout through a callback. Both public
 * constructors first store the callback and colors, then bind the views, then register a one-shot
 * layout listener. After onDestroy clears the callback, a pending first layout paints nothing and
 * reports nothing.
 */
package io.intrepid.sonde.base;

import android.support.annotation.CallSuper;
import android.support.annotation.ColorRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.intrepid.sonde.R;
import io.intrepid.sonde.utils.ViewUtils;

/**
 * Shared frame that gives layouts a consistent background presentation and layout callback.
 */
class SondeFrame {
    @BindView(R.id.root)
    ViewGroup rootView;

    @BindView(R.id.noise)
    ImageView noiseView;

    private Callback callback;

    @ColorRes
    private int[] backgroundColors;

    SondeFrame(AppCompatActivity activity, Callback callback, @ColorRes int... backgroundColors) {
        // Fields are stored before binding, so the layout listener sees the colors passed in.
        this(callback, backgroundColors);

        ButterKnife.bind(this, activity);
        onBind();
    }

    SondeFrame(View view, Callback callback, @ColorRes int... backgroundColors) {
        this(callback, backgroundColors);

        ButterKnife.bind(this, view);
        onBind();
    }

    /**
     * Shared setup that stores fields before either constructor binds views.
     */
    private SondeFrame(Callback callback, @ColorRes int... backgroundColors) {
        this.callback = callback;
        this.backgroundColors = backgroundColors;
    }

    /**
     * Subclasses that override this must call it so the callback is still released.
     */
    @CallSuper
    void onDestroy() {
        // Drop the callback reference
        this.callback = null;
    }

    /**
     * Repaints at once, so unlike the first paint it does not wait for a layout pass.
     */
    public void setBackgroundColors(@ColorRes int[] backgroundColors) {
        this.backgroundColors = backgroundColors;
        setBackground(backgroundColors);
    }

    private void onBind() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first run, so the background is set and onLayout is reported only
                // once per frame.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Reads the field at layout time, so colors changed through setBackgroundColors
                // before the first layout are the ones used.
                onLayout(backgroundColors);
            }
        });
    }

    private void onLayout(@ColorRes int... backgroundColors) {
        if (callback != null) {
            setBackground(backgroundColors);
            callback.onLayout();
        }
    }

    private void setBackground(@ColorRes int... backgroundColors) {
        if (backgroundColors != null) {
            int bgColorCount = backgroundColors.length;
            // Two or more colors give a gradient from the first to the second color, ignoring any
            // others; one color gives a solid fill; an empty array skips the fill but still
            // applies the noise overlay.
            if (bgColorCount > 1) {
                ViewUtils.setBackgroundGradient(rootView, backgroundColors[0], backgroundColors[1]);
            } else if (bgColorCount > 0) {
                ViewUtils.setBackgroundColor(rootView, backgroundColors[0]);
            }
            ViewUtils.setNoiseBackground(noiseView, R.color.noise);
        }
    }

    /**
     * Callback for layout timing within {@link SondeFrame}.
     */
    interface Callback {
        /**
         * Called after the {@link #rootView} has been reported to have had its
         * layout finished.
         */
        void onLayout();
    }
}
