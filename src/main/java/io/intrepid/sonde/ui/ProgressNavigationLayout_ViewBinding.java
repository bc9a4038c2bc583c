/*
 * Extends the base binding. The super constructor binds the four inherited view fields, then this
 * constructor binds the progress fill and the label. unbind clears both sets of fields.
 */
package io.intrepid.sonde.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class ProgressNavigationLayout_ViewBinding<T extends ProgressNavigationLayout> extends AbstractNavigationLayout_ViewBinding<T> {
    @UiThread
    public ProgressNavigationLayout_ViewBinding(T target, View source) {
        super(target, source);

        target.recordingProgress = Utils.findRequiredViewAsType(source, R.id.recording_progress_layout, "field 'recordingProgress'", FrameLayout.class);
        target.primaryText = Utils.findRequiredViewAsType(source, R.id.primary_text, "field 'primaryText'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind sets this.target to null. On a second call super
        // throws first, so these fields are not touched.
        T target = this.target;
        super.unbind();

        target.recordingProgress = null;
        target.primaryText = null;
    }
}
