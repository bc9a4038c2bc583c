/*
 * Binds the about fragment's root FrameLayout and its noise ImageView by id. unbind nulls both
 * fields so the fragment stops holding its views.
 */
package io.intrepid.sonde.screens.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class AboutTheStudyFragment_ViewBinding<T extends AboutTheStudyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AboutTheStudyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.frag_root, "field 'rootView'", FrameLayout.class);
    target.aboutThisStudyNoise = Utils.findRequiredViewAsType(source, R.id.about_this_study_noise, "field 'aboutThisStudyNoise'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.aboutThisStudyNoise = null;

    this.target = null;
  }
}
