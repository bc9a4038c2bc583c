/*
 * Looks up each of OnboardingActivity's bound views under a source view and stores them in the
 * activity's fields. It attaches debounced click listeners to the get-started text, both arrows
 * and the log-in button, and each listener calls the matching activity method. The four clickable
 * views are also kept here, so unbind can remove their listeners after the activity's fields are
 * nulled. The log-in button has no activity field, so this object holds the only reference to it.
 * unbind can run only once; a second call throws IllegalStateException.
 */
package io.intrepid.sonde.screens.onboarding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;
import io.intrepid.sonde.ui.PagerDotsLayout;

public class OnboardingActivity_ViewBinding<T extends OnboardingActivity> implements Unbinder {
  protected T target;

  private View letsGetStartedView;
  private View arrowButtonPreviousView;
  private View arrowButtonNextView;
  private View logInButtonView;

  @UiThread
  public OnboardingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // logInLayout is taken as a plain View with no type check. The lookups below cast to the
    // field's declared class and throw, quoting the field name, if the id is missing or the class
    // differs.
    target.logInLayout = Utils.findRequiredView(source, R.id.log_in_layout, "field 'logInLayout'");
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // Changing bottom_button in the layout to anything other than a RelativeLayout makes this
    // lookup throw at bind time.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_button, "field 'bottomBar'", RelativeLayout.class);
    target.navLayoutNoise = Utils.findRequiredViewAsType(source, R.id.nav_layout_noise, "field 'navLayoutNoise'", ImageView.class);
    target.pagerDotsLayout = Utils.findRequiredViewAsType(source, R.id.pagerDotsLayout, "field 'pagerDotsLayout'", PagerDotsLayout.class);
    target.nextPageText = Utils.findRequiredViewAsType(source, R.id.next_detail_text_view, "field 'nextPageText'", TextView.class);
    target.nextText = Utils.findRequiredViewAsType(source, R.id.next_text_view, "field 'nextText'", TextView.class);
    View view;
    // One lookup supplies both the field and the click target, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.lets_get_started_text_view, "field 'letsGetStartedText' and method 'letsGetStartedClicked'");
    target.letsGetStartedText = Utils.castView(view, R.id.lets_get_started_text_view, "field 'letsGetStartedText'", TextView.class);
    letsGetStartedView = view;
    // The debouncing listener ignores a click that comes straight after a handled one, so a fast
    // double tap does not start the next activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.letsGetStartedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_button_previous, "field 'arrowButtonPrevious' and method 'previousArrowClicked'");
    target.arrowButtonPrevious = Utils.castView(view, R.id.arrow_button_previous, "field 'arrowButtonPrevious'", ImageView.class);
    arrowButtonPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previousArrowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_button_next, "field 'arrowButtonNext' and method 'nextArrowClicked'");
    target.arrowButtonNext = Utils.castView(view, R.id.arrow_button_next, "field 'arrowButtonNext'", ImageView.class);
    arrowButtonNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextArrowClicked();
      }
    });
    // This is log_in_button, separate from the log_in_layout bound above; only the button gets a
    // click handler here.
    view = Utils.findRequiredView(source, R.id.log_in_button, "method 'logInClicked'");
    logInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logInClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared first. The listeners below are removed through this object's own
    // references, which are still set at that point.
    target.logInLayout = null;
    target.pager = null;
    target.bottomBar = null;
    target.navLayoutNoise = null;
    target.pagerDotsLayout = null;
    target.nextPageText = null;
    target.nextText = null;
    target.letsGetStartedText = null;
    target.arrowButtonPrevious = null;
    target.arrowButtonNext = null;

    // These calls assume the constructor finished; a view it never stored would be null here.
    letsGetStartedView.setOnClickListener(null);
    letsGetStartedView = null;
    arrowButtonPreviousView.setOnClickListener(null);
    arrowButtonPreviousView = null;
    arrowButtonNextView.setOnClickListener(null);
    arrowButtonNextView = null;
    logInButtonView.setOnClickListener(null);
    logInButtonView = null;

    // Cleared last so that the null check at the top rejects any later unbind.
    this.target = null;
  }
}
