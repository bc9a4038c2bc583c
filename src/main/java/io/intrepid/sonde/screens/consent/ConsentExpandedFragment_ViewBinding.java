/*
 * Wires a ConsentExpandedFragment to its layout. The constructor looks up the noise image and
 * expanded text views by id and stores them in the fragment's fields, and unbind clears those
 * fields once.
 */
package io.intrepid.sonde.screens.consent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class ConsentExpandedFragment_ViewBinding<T extends ConsentExpandedFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ConsentExpandedFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.noiseView = Utils.findRequiredViewAsType(source, R.id.noise, "field 'noiseView'", ImageView.class);
    target.expandedTextView = Utils.findRequiredViewAsType(source, R.id.expanded_text_container, "field 'expandedTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.noiseView = null;
    target.expandedTextView = null;

    this.target = null;
  }
}
