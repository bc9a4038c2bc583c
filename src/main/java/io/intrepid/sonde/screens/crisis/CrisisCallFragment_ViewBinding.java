/*
 * Connects CrisisCallFragment to its layout. The constructor finds three views and stores them in
 * the fragment's bound fields. It also puts click listeners on the website link and the hotline
 * panel, which forward to visitWebsiteClicked and callCrisisHotLineClicked. unbind reverses all of
 * this so the binding stops holding views and the fragment.
 */
package io.intrepid.sonde.screens.crisis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class CrisisCallFragment_ViewBinding<T extends CrisisCallFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the website link.
   */
  private View view2131624184;

  private View view2131624119;

  @UiThread
  public CrisisCallFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist, and the quoted description is used in the error
    // raised when it is missing. The layout must therefore contain every id used here.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.frag_root, "field 'rootView'", RelativeLayout.class);
    target.crisisCallDescription = Utils.findRequiredViewAsType(source, R.id.crisis_call_description, "field 'crisisCallDescription'", TextView.class);
    target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.nav_layout, "field 'navigationLayout'", SimpleNavigationLayout.class);
    view = Utils.findRequiredView(source, R.id.crisis_visit_website, "method 'visitWebsiteClicked'");
    view2131624184 = view;
    // DebouncingOnClickListener drops taps that arrive right after one it has already accepted, so
    // a quick double tap does not launch two intents.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visitWebsiteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_layout, "method 'callCrisisHotLineClicked'");
    view2131624119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callCrisisHotLineClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind is rejected, because target was set to null at the end of the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.crisisCallDescription = null;
    target.navigationLayout = null;

    // Removing the listeners means no click reaches the fragment after unbinding, and it releases
    // the anonymous classes that hold target.
    view2131624184.setOnClickListener(null);
    view2131624184 = null;
    view2131624119.setOnClickListener(null);
    view2131624119 = null;

    this.target = null;
  }
}
