/*
 * Binds the sequence fragment's two text views from the inflated layout by id and clears them
 * again. The constructor fails if either id is missing or is not a TextView; unbind drops the
 * references and the target, so a second unbind throws instead of silently passing.
 */
package io.intrepid.sonde.screens.memory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class MemoryEventSequenceFragment_ViewBinding<T extends MemoryEventSequenceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MemoryEventSequenceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.digitTextView = Utils.findRequiredViewAsType(source, R.id.digit_text, "field 'digitTextView'", TextView.class);
    target.sentenceTextView = Utils.findRequiredViewAsType(source, R.id.sentence_text, "field 'sentenceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.digitTextView = null;
    target.sentenceTextView = null;

    this.target = null;
  }
}
