/*
 * Connects the countdown fragment's view fields to views in its layout. The constructor looks up
 * each required view by id and type and assigns it to the fragment. unbind clears those fields and
 * drops the fragment reference.
 */
package io.intrepid.sonde.screens.countdowntimer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class CountdownTimerFragment_ViewBinding<T extends CountdownTimerFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CountdownTimerFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is the wrong type; the quoted field
        // name is used in that error.
        target.grapeBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.grape_background_layout, "field 'grapeBackgroundLayout'", FrameLayout.class);
        target.counterTextGrape = Utils.findRequiredViewAsType(source, R.id.countdown_number_grape, "field 'counterTextGrape'", TextView.class);
        target.counterTextWhite = Utils.findRequiredViewAsType(source, R.id.countdown_number_white, "field 'counterTextWhite'", TextView.class);
        target.noiseView = Utils.findRequiredViewAsType(source, R.id.noise, "field 'noiseView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.grapeBackgroundLayout = null;
        target.counterTextGrape = null;
        target.counterTextWhite = null;
        target.noiseView = null;

        // Dropping the target is what makes any later unbind call hit the check above.
        this.target = null;
    }
}
