/*
 * Binds the FrameLayout with id background_bar under a source view into a
 * QuestionnaireProgressBarLayout's backgroundBar, and on unbind nulls that field and the held
 * target so neither stays reachable from this object.
 */
package io.intrepid.sonde.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class QuestionnaireProgressBarLayout_ViewBinding<T extends QuestionnaireProgressBarLayout> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionnaireProgressBarLayout_ViewBinding(T target, View source) {
    this.target = target;

    target.backgroundBar = Utils.findRequiredViewAsType(source, R.id.background_bar, "field 'backgroundBar'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backgroundBar = null;

    this.target = null;
  }
}
