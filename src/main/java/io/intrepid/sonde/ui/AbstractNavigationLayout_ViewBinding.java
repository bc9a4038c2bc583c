/*
 * Binds and releases the four view fields of AbstractNavigationLayout. The constructor looks up
 * each id under source and assigns the view to the target. unbind sets those fields to null and
 * drops the target reference.
 */
package io.intrepid.sonde.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class AbstractNavigationLayout_ViewBinding<T extends AbstractNavigationLayout> implements Unbinder {
    protected T target;

    @UiThread
    public AbstractNavigationLayout_ViewBinding(T target, View source) {
        this.target = target;

        target.noiseView = Utils.findRequiredViewAsType(source, R.id.noise, "field 'noiseView'", ImageView.class);
        target.panelLayout = Utils.findRequiredView(source, R.id.panel_layout, "field 'panelLayout'");
        target.panelShadow = Utils.findRequiredView(source, R.id.panel_shadow, "field 'panelShadow'");
        target.primaryTextView = Utils.findRequiredViewAsType(source, R.id.primary_text, "field 'primaryTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, so each binding can be unbound only once. Subclasses rely
        // on this check running before they clear their own fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.noiseView = null;
        target.panelLayout = null;
        target.panelShadow = null;
        target.primaryTextView = null;

        this.target = null;
    }
}
