/*
 * Fills SelectionPanelLayout's four view fields by looking up their ids in a source view, and
 * clears them again on unbind. The constructor must run before the fields are used, and unbind may
 * run only once.
 */
package io.intrepid.sonde.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class SelectionPanelLayout_ViewBinding<T extends SelectionPanelLayout> implements Unbinder {
  protected T target;

  @UiThread
  public SelectionPanelLayout_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another type, and the
    // quoted field name appears in that error.
    target.noiseView = Utils.findRequiredViewAsType(source, R.id.panel_noise, "field 'noiseView'", ImageView.class);
    target.panel = Utils.findRequiredViewAsType(source, R.id.panel, "field 'panel'", FrameLayout.class);
    target.panelText = Utils.findRequiredViewAsType(source, R.id.panel_text, "field 'panelText'", TextView.class);
    target.panelSelector = Utils.findRequiredViewAsType(source, R.id.panel_selector, "field 'panelSelector'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noiseView = null;
    target.panel = null;
    target.panelText = null;
    target.panelSelector = null;

    // Dropping the target makes any later unbind throw.
    this.target = null;
  }
}
