/*
 * Connects a StudyIdActivity to its inflated layout. The constructor looks up the root, log-in
 * layout and loading overlay into the activity's fields and gives the yes, no and log-in buttons
 * click listeners that call the matching activity methods. unbind() reverses each step, nulling
 * the activity's fields and detaching the listeners, and works only once per binding.
 */
package io.intrepid.sonde.screens.studyid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class StudyIdActivity_ViewBinding<T extends StudyIdActivity> implements Unbinder {
  protected T target;
  /**
   * The button views are kept only so unbind() can remove the listeners attached to them.
   */
  private View yesButtonView;
  private View noButtonView;
  private View logInButtonView;
  @UiThread
  public StudyIdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // a renamed id is caught at bind time rather than as a later null.
    target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.log_in_layout, "field 'loginLayout'", LinearLayout.class);
    target.loadingAnimation = Utils.findRequiredViewAsType(source, R.id.loading_animation, "field 'loadingAnimation'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.yes_button, "method 'yesButtonClicked'");
    this.yesButtonView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yesButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_button, "method 'noButtonClicked'");
    this.noButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.noButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.log_in_button, "method 'logInClicked'");
    this.logInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logInClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran; a second call fails here instead of dereferencing
    // the cleared button views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.rootView = null;
    target.loginLayout = null;
    target.loadingAnimation = null;
    this.yesButtonView.setOnClickListener(null);
    this.yesButtonView = null;
    this.noButtonView.setOnClickListener(null);
    this.noButtonView = null;
    this.logInButtonView.setOnClickListener(null);
    this.logInButtonView = null;
    // Cleared last, so the check above catches any further unbind().
    this.target = null;
  }
}
