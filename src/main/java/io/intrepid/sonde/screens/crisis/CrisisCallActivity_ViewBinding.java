/*
 * Binds the crisis call screen's root layout onto the activity's rootView field and clears it on
 * unbind. The lookup throws if R.id.root is missing or is not a RelativeLayout.
 */
package io.intrepid.sonde.screens.crisis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class CrisisCallActivity_ViewBinding<T extends CrisisCallActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CrisisCallActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;

    this.target = null;
  }
}
