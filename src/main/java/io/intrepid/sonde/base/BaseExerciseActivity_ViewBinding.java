/*
 * Butter Knife binding for the exercise activity. It finds the container, pager, info button, dots
 * and navigation layout in the source view and assigns them to the activity's fields. It also
 * attaches click listeners to the info button and the navigation layout that call the activity's
 * handlers. unbind reverses this, clearing the fields and both listeners, and it may run only
 * once.
 */
package io.intrepid.sonde.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;
import io.intrepid.sonde.ui.PagerDotsLayout;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class BaseExerciseActivity_ViewBinding<T extends BaseExerciseActivity> implements Unbinder {
  protected T target;

  private View infoButtonView;
  private View primaryNavButtonView;

  @UiThread
  public BaseExerciseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field and method, if the id is absent from the
    // source view.
    target.containerView = Utils.findRequiredView(source, R.id.container, "field 'containerView'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.info_button, "field 'infoButton' and method 'infoButtonClicked'");
    target.infoButton = view;
    // The raw view is kept separately so unbind can remove its listener after the target field is
    // nulled.
    infoButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable runs on the main
    // thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.infoButtonClicked();
      }
    });
    target.pagerDotsLayout = Utils.findRequiredViewAsType(source, R.id.pagerDotsLayout, "field 'pagerDotsLayout'", PagerDotsLayout.class);
    view = Utils.findRequiredView(source, R.id.nav_layout, "field 'navigationLayout' and method 'primaryNavButtonClicked'");
    // castView checks that the found view is a SimpleNavigationLayout and throws with the field
    // name if it is not.
    target.navigationLayout = Utils.castView(view, R.id.nav_layout, "field 'navigationLayout'", SimpleNavigationLayout.class);
    primaryNavButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.primaryNavButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.containerView = null;
    target.viewPager = null;
    target.infoButton = null;
    target.pagerDotsLayout = null;
    target.navigationLayout = null;

    // The listeners are removed so the views stop holding references to the activity after unbind.
    infoButtonView.setOnClickListener(null);
    infoButtonView = null;
    primaryNavButtonView.setOnClickListener(null);
    primaryNavButtonView = null;

    this.target = null;
  }
}
