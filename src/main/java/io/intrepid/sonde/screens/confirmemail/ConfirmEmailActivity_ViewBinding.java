/*
 * Connects ConfirmEmailActivity's annotated fields and handlers to the views under the source
 * view. It also attaches a text watcher to the code input and a click listener to the panel.
 * unbind reverses every step, and a second call throws.
 */
package io.intrepid.sonde.screens.confirmemail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class ConfirmEmailActivity_ViewBinding<T extends ConfirmEmailActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View view2131689607;

  private TextWatcher view2131689607TextWatcher;

  private View view2131689603;

  @UiThread
  public ConfirmEmailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
    target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.nav_layout, "field 'navigationLayout'", SimpleNavigationLayout.class);
    target.loadingAnimation = Utils.findRequiredViewAsType(source, R.id.loading_animation, "field 'loadingAnimation'", FrameLayout.class);
    // The code input is looked up once and used both for the field and for the text watcher.
    view = Utils.findRequiredView(source, R.id.code_input, "field 'codeInput' and method 'onCodeInputChanged'");
    target.codeInput = Utils.castView(view, R.id.code_input, "field 'codeInput'", EditText.class);
    view2131689607 = view;
    view2131689607TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCodeInputChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131689607TextWatcher);
    view = Utils.findRequiredView(source, R.id.panel_layout, "method 'primaryNavButtonClicked'");
    view2131689603 = view;
    // This listener type drops clicks that arrive in quick succession, so rapid taps do not start
    // several confirm requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.primaryNavButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.navigationLayout = null;
    target.loadingAnimation = null;
    target.codeInput = null;
    ((TextView) view2131689607).removeTextChangedListener(view2131689607TextWatcher);
    view2131689607TextWatcher = null;
    view2131689607 = null;
    view2131689603.setOnClickListener(null);
    view2131689603 = null;

    this.target = null;
  }
}
