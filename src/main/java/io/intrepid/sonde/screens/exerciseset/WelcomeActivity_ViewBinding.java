/*
 * Butter Knife binder for WelcomeActivity. The constructor looks up the required views in source,
 * assigns navigationLayout and wires panel_layout to getStartedClicked through a debounced
 * listener. unbind undoes all of this and may run once, because it clears target and a second call
 * throws.
 */
package io.intrepid.sonde.screens.exerciseset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view so that unbind can detach its listener.
   */
  private View view2131624119;

  @UiThread
  public WelcomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing or has the wrong type, the lookup fails and names this field in the
    // message.
    target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.nav_layout, "field 'navigationLayout'", SimpleNavigationLayout.class);
    view = Utils.findRequiredView(source, R.id.panel_layout, "method 'getStartedClicked'");
    view2131624119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStartedClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigationLayout = null;

    view2131624119.setOnClickListener(null);
    view2131624119 = null;

    this.target = null;
  }
}
