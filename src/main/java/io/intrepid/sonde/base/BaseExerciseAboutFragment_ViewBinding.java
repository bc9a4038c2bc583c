/*
 * Butter Knife binding that finds the about screen's five views in a source view tree and assigns
 * them to the fragment's fields, then nulls them on unbind.
 */
package io.intrepid.sonde.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class BaseExerciseAboutFragment_ViewBinding<T extends BaseExerciseAboutFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseExerciseAboutFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is of the wrong type.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.categoryTextView = Utils.findRequiredViewAsType(source, R.id.category, "field 'categoryTextView'", TextView.class);
    target.aboutTextView = Utils.findRequiredViewAsType(source, R.id.about, "field 'aboutTextView'", TextView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.duration, "field 'durationTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconView = null;
    target.titleTextView = null;
    target.categoryTextView = null;
    target.aboutTextView = null;
    target.durationTextView = null;

    this.target = null;
  }
}
