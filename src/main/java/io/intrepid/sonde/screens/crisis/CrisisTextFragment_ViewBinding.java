/*
 * Connects CrisisTextFragment to its layout with ButterKnife. The constructor looks up each
 * required view, stores the two bound fields on the fragment and attaches click listeners that
 * call its handlers; unbind reverses all of it. Construction must come before unbind, and unbind
 * may run only once.
 */
package io.intrepid.sonde.screens.crisis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class CrisisTextFragment_ViewBinding<T extends CrisisTextFragment> implements Unbinder {
  protected T target;

  /**
   * Each clicked view is kept in a field so unbind can detach its listener later.
   */
  private View view2131624119;

  private View view2131624186;

  @UiThread
  public CrisisTextFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string labels the lookup in the error raised when the view is absent or of
    // another type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.frag_root, "field 'rootView'", RelativeLayout.class);
    target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.nav_layout, "field 'navigationLayout'", SimpleNavigationLayout.class);
    view = Utils.findRequiredView(source, R.id.panel_layout, "method 'textCrisisTextlineClicked'");
    view2131624119 = view;
    // The debouncing listener drops rapid repeated taps, so one tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textCrisisTextlineClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.crisis_text_website, "method 'openCrisisTextLineWebClicked'");
    view2131624186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCrisisTextLineWebClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.navigationLayout = null;

    // Clearing the listeners drops the views' references to the fragment.
    view2131624119.setOnClickListener(null);
    view2131624119 = null;
    view2131624186.setOnClickListener(null);
    view2131624186 = null;

    this.target = null;
  }
}
