package io.intrepid.sonde.screens.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

/**
 * Binds SplashActivity's views and click handlers. unbind reverses all of it and may run only
 * once.
 */
public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  private View logInButtonView;

  private View panelLayoutView;

  @UiThread
  public SplashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.splashLayout = Utils.findRequiredView(source, R.id.splash_layout, "field 'splashLayout'");
    target.logInLayout = Utils.findRequiredView(source, R.id.log_in_layout, "field 'logInLayout'");
    // One lookup serves both the field and the click handler. The description names both, so a
    // missing view reports each use.
    view = Utils.findRequiredView(source, R.id.log_in_button, "field 'logInButton' and method 'logInClicked'");
    target.logInButton = Utils.castView(view, R.id.log_in_button, "field 'logInButton'", Button.class);
    logInButtonView = view;
    // The debouncing listener drops rapid repeat clicks instead of navigating twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logInClicked();
      }
    });
    target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.nav_layout, "field 'navigationLayout'", SimpleNavigationLayout.class);
    // panel_layout has no field on the target. The view is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.panel_layout, "method 'getStartedClicked'");
    panelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStartedClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of hitting already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.splashLayout = null;
    target.logInLayout = null;
    target.logInButton = null;
    target.navigationLayout = null;

    // Detaching listeners stops the views from keeping the target reachable.
    logInButtonView.setOnClickListener(null);
    logInButtonView = null;
    panelLayoutView.setOnClickListener(null);
    panelLayoutView = null;

    this.target = null;
  }
}
