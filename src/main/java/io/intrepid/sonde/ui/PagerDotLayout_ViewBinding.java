/*
 * Fills a PagerDotLayout's pagerDot field with the ImageView found by id pager_dot under a source
 * view, and nulls it again on unbind.
 */
package io.intrepid.sonde.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class PagerDotLayout_ViewBinding<T extends PagerDotLayout> implements Unbinder {
  protected T target;

  @UiThread
  public PagerDotLayout_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails if no view with this id exists under source; the quoted field name only
    // labels that error.
    target.pagerDot = Utils.findRequiredViewAsType(source, R.id.pager_dot, "field 'pagerDot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pagerDot = null;

    this.target = null;
  }
}
