/*
 * Connects EditPasswordFragment to its layout with ButterKnife. The constructor looks up each
 * required view by id, assigns it to the fragment's bound fields, adds a debounced click listener
 * to the navigation layout, and adds a text watcher to each password field. unbind reverses all of
 * this. It clears the fragment's fields, detaches every listener, and drops the binding's own view
 * references. It may be called only once per binding.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

/**
 * The binding keeps its own references to the views with listeners, so unbind can still detach
 * them after the target's fields are nulled.
 */
public class EditPasswordFragment_ViewBinding<T extends EditPasswordFragment> implements Unbinder {
  protected T target;

  private View navigationLayoutView;

  private View currentPasswordView;

  private TextWatcher currentPasswordWatcher;

  private View newPasswordView;

  private TextWatcher newPasswordWatcher;

  private View reenterPasswordView;

  private TextWatcher reenterPasswordWatcher;

  @UiThread
  public EditPasswordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout lacks the id; the quoted string names the
    // field or method in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.frag_root, "field 'rootView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.nav_layout, "field 'navigationLayout' and method 'onUpdatePasswordClicked'");
    target.navigationLayout = Utils.castView(view, R.id.nav_layout, "field 'navigationLayout'", SimpleNavigationLayout.class);
    navigationLayoutView = view;
    // ButterKnife's debouncing listener keeps a rapid double tap from reaching
    // onUpdatePasswordClicked twice, which would otherwise send two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdatePasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_password_current, "field 'currentPassword' and method 'onCurrentPasswordChanged'");
    target.currentPassword = Utils.castView(view, R.id.edit_password_current, "field 'currentPassword'", EditText.class);
    currentPasswordView = view;
    // Only onTextChanged forwards to the fragment; the before and after hooks are empty, so the
    // presenter sees each change once.
    currentPasswordWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCurrentPasswordChanged();
      }
    };
    ((TextView) view).addTextChangedListener(currentPasswordWatcher);
    // The layout holding the current-password field carries that field's error text; it has no
    // listener, so only the field is assigned.
    target.currentPasswordLayout = Utils.findRequiredViewAsType(source, R.id.edit_password_current_layout, "field 'currentPasswordLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_password_new, "field 'newPassword' and method 'onNewPasswordChanged'");
    target.newPassword = Utils.castView(view, R.id.edit_password_new, "field 'newPassword'", EditText.class);
    newPasswordView = view;
    // Same wiring as the current-password watcher, forwarding to onNewPasswordChanged.
    newPasswordWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNewPasswordChanged();
      }
    };
    ((TextView) view).addTextChangedListener(newPasswordWatcher);
    target.newPasswordLayout = Utils.findRequiredViewAsType(source, R.id.edit_password_new_layout, "field 'newPasswordLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_password_reenter, "field 'reenterPassword' and method 'onReenterPasswordChanged'");
    target.reenterPassword = Utils.castView(view, R.id.edit_password_reenter, "field 'reenterPassword'", EditText.class);
    reenterPasswordView = view;
    // Same wiring again, forwarding to onReenterPasswordChanged.
    reenterPasswordWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onReenterPasswordChanged();
      }
    };
    ((TextView) view).addTextChangedListener(reenterPasswordWatcher);
    target.reenterPasswordLayout = Utils.findRequiredViewAsType(source, R.id.edit_password_reenter_layout, "field 'reenterPasswordLayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching views a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.navigationLayout = null;
    target.currentPassword = null;
    target.currentPasswordLayout = null;
    target.newPassword = null;
    target.newPasswordLayout = null;
    target.reenterPassword = null;
    target.reenterPasswordLayout = null;

    // Detaching the listeners stops later clicks or text changes from calling into a fragment
    // whose fields are now null.
    navigationLayoutView.setOnClickListener(null);
    navigationLayoutView = null;
    ((TextView) currentPasswordView).removeTextChangedListener(currentPasswordWatcher);
    currentPasswordWatcher = null;
    currentPasswordView = null;
    ((TextView) newPasswordView).removeTextChangedListener(newPasswordWatcher);
    newPasswordWatcher = null;
    newPasswordView = null;
    ((TextView) reenterPasswordView).removeTextChangedListener(reenterPasswordWatcher);
    reenterPasswordWatcher = null;
    reenterPasswordView = null;

    // Clearing target last marks the binding as spent for the check at the start of unbind.
    this.target = null;
  }
}
