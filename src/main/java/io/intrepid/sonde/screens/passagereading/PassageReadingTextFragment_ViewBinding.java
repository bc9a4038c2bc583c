/*
 * Binds the single passage text view of a PassageReadingTextFragment. The constructor finds the
 * view by id and stores it in the fragment, and unbind sets that field back to null. unbind works
 * once per binding, and a second call throws.
 */
package io.intrepid.sonde.screens.passagereading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class PassageReadingTextFragment_ViewBinding<T extends PassageReadingTextFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PassageReadingTextFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.passageReadingTextView = Utils.findRequiredViewAsType(source, R.id.passage_reading_text, "field 'passageReadingTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks a binding that has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.passageReadingTextView = null;

        this.target = null;
    }
}
