/*
 * Looks up the view with id prompt under a source view and stores it in a FocusEventView's
 * promptTextView, then on unbind clears that field and drops the target.
 */
package io.intrepid.sonde.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class FocusEventView_ViewBinding<T extends FocusEventView> implements Unbinder {
  protected T target;

  @UiThread
  public FocusEventView_ViewBinding(T target, View source) {
    this.target = target;

    target.promptTextView = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'promptTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.promptTextView = null;

    // Clearing the target makes a second unbind throw instead of running twice.
    this.target = null;
  }
}
