/*
 * Binds the questionnaire activity's view fields to layout views by id and routes skip button taps
 * to onSkipButtonClicked. The constructor sets everything up from a source view. unbind reverses
 * it by clearing the fields and the click listener, and may run only once.
 */
package io.intrepid.sonde.screens.checkin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class BaseCheckInQuestionnaireActivity_ViewBinding<T extends BaseCheckInQuestionnaireActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the skip button so that unbind can detach its click listener.
   */
  private View view2131624299;

  @UiThread
  public BaseCheckInQuestionnaireActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout without these
    // views fails at bind time.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingAnimation = Utils.findRequiredViewAsType(source, R.id.loading_animation, "field 'loadingAnimation'", FrameLayout.class);
    // One lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.skip_button, "field 'skipButton' and method 'onSkipButtonClicked'");
    target.skipButton = Utils.castView(view, R.id.skip_button, "field 'skipButton'", TextView.class);
    view2131624299 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the same frame's click
    // has been handled, so a double tap skips once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarShadow = null;
    target.toolbar = null;
    target.loadingAnimation = null;
    target.skipButton = null;

    // The listener is removed so the button no longer holds a reference back to the activity.
    view2131624299.setOnClickListener(null);
    view2131624299 = null;

    this.target = null;
  }
}
