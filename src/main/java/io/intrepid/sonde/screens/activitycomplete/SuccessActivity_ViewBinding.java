/*
 * Binds the two views SuccessActivity marks with annotations and routes clicks on the navigation
 * layout to its navigateToHome method. The constructor looks up each view in the given source and
 * fails if either is missing or of the wrong type. unbind reverses this and may run only once.
 */
package io.intrepid.sonde.screens.activitycomplete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class SuccessActivity_ViewBinding<T extends SuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's field has
   * been cleared.
   */
  private View navigationLayoutView;

  @UiThread
  public SuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nav_layout, "field 'navigationLayout' and method 'navigateToHome'");
    target.navigationLayout = Utils.castView(view, R.id.nav_layout, "field 'navigationLayout'", SimpleNavigationLayout.class);
    navigationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToHome();
      }
    });
    target.successDetailText = Utils.findRequiredViewAsType(source, R.id.success_detail_text, "field 'successDetailText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigationLayout = null;
    target.successDetailText = null;

    navigationLayoutView.setOnClickListener(null);
    navigationLayoutView = null;

    this.target = null;
  }
}
