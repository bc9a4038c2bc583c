/*
 * Binds BaseRecordingActivity's four view fields by id from the source view and attaches a click
 * listener on the navigation layout that calls onNavLayoutClicked. unbind reverses this: it clears
 * the fields, removes the listener and drops the target.
 */
package io.intrepid.sonde.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;
import io.intrepid.sonde.ui.DynamicWaveformView;
import io.intrepid.sonde.ui.ProgressNavigationLayout;

public class BaseRecordingActivity_ViewBinding<T extends BaseRecordingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View navLayoutView;

  @UiThread
  public BaseRecordingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not the expected type, so the layout
    // must contain all four views.
    target.waveformView = Utils.findRequiredViewAsType(source, R.id.waveform, "field 'waveformView'", DynamicWaveformView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.nav_layout, "field 'navigationLayout' and method 'onNavLayoutClicked'");
    target.navigationLayout = Utils.castView(view, R.id.nav_layout, "field 'navigationLayout'", ProgressNavigationLayout.class);
    navLayoutView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not trigger finish
    // handling twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavLayoutClicked();
      }
    });
    target.promptTextView = Utils.findRequiredViewAsType(source, R.id.prompt_text, "field 'promptTextView'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of this method, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.waveformView = null;
    target.navigationLayout = null;
    target.promptTextView = null;
    target.container = null;

    // Removing the listener stops later clicks from reaching the released activity.
    navLayoutView.setOnClickListener(null);
    navLayoutView = null;

    this.target = null;
  }
}
