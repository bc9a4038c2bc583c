/*
 * Connects the edit email fragment to its layout. It finds each required view by id, stores it in
 * the fragment's fields, and attaches listeners that call the fragment's handlers: debounced
 * clicks on the navigation layout and clear button, and a text watcher that calls
 * onEditEmailChanged. The views that carry listeners are also kept here, so unbind can detach
 * those listeners after clearing the fragment's fields.
 */
package io.intrepid.sonde.screens.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class EditEmailFragment_ViewBinding<T extends EditEmailFragment> implements Unbinder {
  protected T target;

  /**
   * Kept separately from the fragment's fields so the click listener can still be removed after
   * those fields are nulled in unbind.
   */
  private View navigationLayoutView;
  private View editEmailTextView;
  /**
   * Stored because removeTextChangedListener needs this same watcher instance to detach it.
   */
  private TextWatcher editEmailTextWatcher;
  private View clearTextButtonView;

  @UiThread
  public EditEmailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.frag_root, "field 'rootView'", ViewGroup.class);
    View view;
    // Uses the plain lookup followed by castView because the untyped View is also kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.nav_layout, "field 'navigationLayout' and method 'onUpdateEmailClicked'");
    target.navigationLayout = Utils.castView(view, R.id.nav_layout, "field 'navigationLayout'", SimpleNavigationLayout.class);
    navigationLayoutView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not run
    // updateEmail twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_email_input, "field 'editEmailText' and method 'onEditEmailChanged'");
    target.editEmailText = Utils.castView(view, R.id.edit_email_input, "field 'editEmailText'", EditText.class);
    editEmailTextView = view;
    // Only onTextChanged forwards to the fragment; the before and after callbacks are left empty.
    editEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEditEmailChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editEmailTextWatcher);
    // No listener is attached to the input layout, so it needs no separate field for unbind.
    target.editEmailInputLayout = Utils.findRequiredViewAsType(source, R.id.edit_email_textinputlayout, "field 'editEmailInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.clear_text_button, "field 'clearEmailInputView' and method 'clearTextButtonClicked'");
    target.clearEmailInputView = Utils.castView(view, R.id.clear_text_button, "field 'clearEmailInputView'", ImageView.class);
    clearTextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearTextButtonClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fragment fields are cleared first; the listeners are then removed through the views saved in
    // this binding.
    target.rootView = null;
    target.navigationLayout = null;
    target.editEmailText = null;
    target.editEmailInputLayout = null;
    target.clearEmailInputView = null;

    // Detaching the listener stops the view from keeping a reference back to the fragment through
    // its anonymous listener.
    navigationLayoutView.setOnClickListener(null);
    navigationLayoutView = null;
    ((TextView) editEmailTextView).removeTextChangedListener(editEmailTextWatcher);
    editEmailTextWatcher = null;
    editEmailTextView = null;
    // The clear button is detached the same way as the navigation layout, then its reference is
    // dropped.
    clearTextButtonView.setOnClickListener(null);
    clearTextButtonView = null;

    this.target = null;
  }
}
