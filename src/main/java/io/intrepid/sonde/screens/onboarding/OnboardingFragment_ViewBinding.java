/*
 * Stores each of OnboardingFragment's six bound views from the inflated root and clears them again
 * in unbind. There are no listeners, so unbind only nulls fields. Each lookup throws, quoting the
 * field name, if its id is missing or the view is of another class. unbind works once; the target
 * is nulled last, so a second call throws IllegalStateException.
 */
package io.intrepid.sonde.screens.onboarding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class OnboardingFragment_ViewBinding<T extends OnboardingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OnboardingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainLayout'", FrameLayout.class);
    // contentLayout is taken as a plain View, so any view class with this id is accepted.
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.welcomeImage = Utils.findRequiredViewAsType(source, R.id.onboarding_img, "field 'welcomeImage'", ImageView.class);
    target.welcomeTitle = Utils.findRequiredViewAsType(source, R.id.onboarding_title_text_view, "field 'welcomeTitle'", TextView.class);
    target.welcomeDetailText = Utils.findRequiredViewAsType(source, R.id.onboarding_detail_text_view, "field 'welcomeDetailText'", TextView.class);
    target.noiseView = Utils.findRequiredViewAsType(source, R.id.noise, "field 'noiseView'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainLayout = null;
    target.contentLayout = null;
    target.welcomeImage = null;
    target.welcomeTitle = null;
    target.welcomeDetailText = null;
    target.noiseView = null;

    this.target = null;
  }
}
