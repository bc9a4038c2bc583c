package io.intrepid.sonde.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

/**
 * Binds the directions screen's views onto the target fragment. Each lookup throws if the layout
 * lacks the id or the view has the wrong type.
 */
public class BaseExerciseDirectionsFragment_ViewBinding<T extends BaseExerciseDirectionsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseExerciseDirectionsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.directionsTextView = Utils.findRequiredViewAsType(source, R.id.directions, "field 'directionsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconView = null;
    target.titleTextView = null;
    target.directionsTextView = null;

    this.target = null;
  }
}
