/*
 * Assigns a frame's root and noise views from a source view hierarchy and later nulls them through
 * unbind.
 */
package io.intrepid.sonde.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class SondeFrame_ViewBinding<T extends SondeFrame> implements Unbinder {
  protected T target;

  @UiThread
  public SondeFrame_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // string names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
    target.noiseView = Utils.findRequiredViewAsType(source, R.id.noise, "field 'noiseView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.noiseView = null;

    this.target = null;
  }
}
