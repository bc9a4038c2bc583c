/*
 * Connects CrisisFragment to its layout. The constructor stores the description TextView and puts
 * listeners on the hotline and no-thanks views, which forward to callCrisisHotLineClicked and
 * noThanksClicked. unbind clears those references and listeners.
 */
package io.intrepid.sonde.screens.crisis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class CrisisFragment_ViewBinding<T extends CrisisFragment> implements Unbinder {
  protected T target;

  private View view2131624181;

  private View view2131624182;

  @UiThread
  public CrisisFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted description if the layout has no view with this id. The
    // same holds for the two clickable views below.
    target.crisisDescription = Utils.findRequiredViewAsType(source, R.id.crisis_description, "field 'crisisDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.crisis_hot_line, "method 'callCrisisHotLineClicked'");
    view2131624181 = view;
    // The debouncing listener drops taps that follow an accepted one right away, so one fast
    // double tap cannot open two dialers or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callCrisisHotLineClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.crisis_no_thanks, "method 'noThanksClicked'");
    view2131624182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noThanksClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind is rejected, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.crisisDescription = null;

    // Detaching the listeners stops clicks from reaching the fragment and releases the references
    // they hold to it.
    view2131624181.setOnClickListener(null);
    view2131624181 = null;
    view2131624182.setOnClickListener(null);
    view2131624182 = null;

    this.target = null;
  }
}
