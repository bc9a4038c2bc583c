/*
 * Connects the permission activity's annotated fields and click handlers to the views inside a
 * given root view. The constructor looks up each required view, assigns it to the target's fields,
 * and attaches listeners that forward clicks on the exit and allow buttons to the activity's
 * handlers. unbind undoes this by clearing the target's fields, detaching both listeners and
 * dropping the target. A second unbind throws, because target is already null.
 */
package io.intrepid.sonde.screens.micpermissions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class RecordAudioPermissionActivity_ViewBinding<T extends RecordAudioPermissionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listeners it attached here.
   */
  private View exitButtonView;
  private View allowButtonView;

  @UiThread
  public RecordAudioPermissionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has the wrong type; the string names the field in
    // that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", RelativeLayout.class);
    target.noiseView = Utils.findRequiredViewAsType(source, R.id.noise, "field 'noiseView'", ImageView.class);
    target.exitNoise = Utils.findRequiredViewAsType(source, R.id.exit_noise, "field 'exitNoise'", ImageView.class);
    target.allowNoise = Utils.findRequiredViewAsType(source, R.id.allow_noise, "field 'allowNoise'", ImageView.class);
    target.rightButtonText = Utils.findRequiredViewAsType(source, R.id.right_button_text_view, "field 'rightButtonText'", TextView.class);
    target.aboutTextView = Utils.findRequiredViewAsType(source, R.id.detail_text_view, "field 'aboutTextView'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.exit_button, "method 'onExitClicked'");
    exitButtonView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.allow_button, "method 'onRightButtonClicked'");
    allowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.noiseView = null;
    target.exitNoise = null;
    target.allowNoise = null;
    target.rightButtonText = null;
    target.aboutTextView = null;

    exitButtonView.setOnClickListener(null);
    exitButtonView = null;
    allowButtonView.setOnClickListener(null);
    allowButtonView = null;

    // Clearing target marks this binder as used, which the guard above checks on the next call.
    this.target = null;
  }
}
