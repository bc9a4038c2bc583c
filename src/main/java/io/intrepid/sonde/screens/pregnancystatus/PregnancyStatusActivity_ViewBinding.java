/*
 * Connects PregnancyStatusActivity's three view fields and its Next click handler to views found
 * under a source view, and reverses all of it in unbind. The constructor must run before the
 * activity reads those fields. After unbind the fields and the click listener are cleared, and a
 * second unbind throws.
 */
package io.intrepid.sonde.screens.pregnancystatus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;
import io.intrepid.sonde.ui.SelectionPanelGroupLayout;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class PregnancyStatusActivity_ViewBinding<T extends PregnancyStatusActivity> implements Unbinder {
  protected T target;

  private View panelLayoutView;

  @UiThread
  public PregnancyStatusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // any of these views fails as soon as binding runs.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", RelativeLayout.class);
    target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.nav_layout, "field 'navigationLayout'", SimpleNavigationLayout.class);
    target.selectionPanelGroupLayout = Utils.findRequiredViewAsType(source, R.id.selection_panel_group_layout, "field 'selectionPanelGroupLayout'", SelectionPanelGroupLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.panel_layout, "method 'onNextClicked'");
    panelLayoutView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap calls
    // onNextClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, and this guard turns a second call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.navigationLayout = null;
    target.selectionPanelGroupLayout = null;

    // Removing the listener stops a later click from reaching an activity whose view fields are
    // now null.
    panelLayoutView.setOnClickListener(null);
    panelLayoutView = null;

    this.target = null;
  }
}
