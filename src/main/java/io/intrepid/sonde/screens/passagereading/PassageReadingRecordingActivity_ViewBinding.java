/*
 * Connects PassageReadingRecordingActivity's four view fields to its layout. The constructor first
 * lets the superclass bind the inherited views, then looks up each view by id in source and casts
 * it to the field's type. unbind clears the same four fields.
 */
package io.intrepid.sonde.screens.passagereading;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseRecordingActivity_ViewBinding;
import io.intrepid.sonde.ui.PagerDotsLayout;

public class PassageReadingRecordingActivity_ViewBinding<T extends PassageReadingRecordingActivity> extends
        BaseRecordingActivity_ViewBinding<T> {
    @UiThread
    public PassageReadingRecordingActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails with an error naming the quoted field when the id is
        // missing or the view has another type, so a layout mismatch shows up as soon as binding
        // runs.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.passageReadingLayout = Utils.findRequiredViewAsType(source, R.id.passage_reading_layout, "field " +
                "'passageReadingLayout'", LinearLayout.class);
        target.passageReadingTextView = Utils.findRequiredViewAsType(source, R.id.passage_reading_text_view, "field" +
                " 'passageReadingTextView'", TextView.class);
        target.pagerDotsLayout = Utils.findRequiredViewAsType(source, R.id.pagerDotsLayout, "field " +
                "'pagerDotsLayout'", PagerDotsLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // Nulling the fields drops the activity's references to the views once it is unbound.
        target.viewPager = null;
        target.passageReadingLayout = null;
        target.passageReadingTextView = null;
        target.pagerDotsLayout = null;
    }
}
