package io.intrepid.sonde.base;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import io.intrepid.sonde.R;

/**
 * Binds the toolbar views on top of the frame's root and noise views.
 */
public class SondeActivityFrame_ViewBinding<T extends SondeActivityFrame> extends SondeFrame_ViewBinding<T> {
  @UiThread
  public SondeActivityFrame_ViewBinding(T target, View source) {
    super(target, source);

    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // The target is kept before super.unbind() nulls it, so these fields can still be cleared.
    T target = this.target;
    super.unbind();

    target.toolbarLayout = null;
    target.toolbar = null;
  }
}
