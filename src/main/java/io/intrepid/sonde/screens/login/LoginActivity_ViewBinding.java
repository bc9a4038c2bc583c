/*
 * Connects a LoginActivity to the views of its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields, and attaches text watchers and debounced click
 * listeners that call back into the activity. unbind reverses this: it clears the fields and
 * detaches each listener from the same view it was added to. The views that carry listeners are
 * also kept in private fields, so unbind can still reach them once the activity's fields are null.
 * unbind works once per binding, and a second call throws.
 */
package io.intrepid.sonde.screens.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * These private view references outlive the target's fields during unbind, and the panel layout
   * has no target field at all, so this is the only place its view is held.
   */
  private View emailInputView;

  private TextWatcher emailInputTextWatcher;

  private View passwordInputView;

  private TextWatcher passwordInputTextWatcher;

  private View forgotPasswordButtonView;

  private View panelLayoutView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.email_textinputlayout, "field 'emailInputLayout'", TextInputLayout.class);
    // The description names both the field and the method, so a missing view reports both uses of
    // the id.
    view = Utils.findRequiredView(source, R.id.email_input, "field 'emailInput' and method 'onEmailInputChanged'");
    target.emailInput = Utils.castView(view, R.id.email_input, "field 'emailInput'", EditText.class);
    // Stored so unbind can remove the watcher from this exact view.
    emailInputView = view;
    // Only onTextChanged forwards, so the activity is called once per text change, while the
    // before and after hooks do nothing.
    emailInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailInputChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(emailInputTextWatcher);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_textinputlayout, "field 'passwordInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.password_input, "field 'passwordInput' and method 'onPasswordInputChanged'");
    target.passwordInput = Utils.castView(view, R.id.password_input, "field 'passwordInput'", EditText.class);
    passwordInputView = view;
    passwordInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPasswordInputChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.forgot_password_button, "field 'forgotPasswordButton' and method 'forgotPasswordClicked'");
    target.forgotPasswordButton = Utils.castView(view, R.id.forgot_password_button, "field 'forgotPasswordButton'", TextView.class);
    forgotPasswordButtonView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls forgotPasswordClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPasswordClicked();
      }
    });
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_text_view, "field 'messageTextView'", TextView.class);
    target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.nav_layout, "field 'navigationLayout'", SimpleNavigationLayout.class);
    target.loadingAnimation = Utils.findRequiredViewAsType(source, R.id.loading_animation, "field 'loadingAnimation'", FrameLayout.class);
    // The panel is bound only for its click handler, so panelLayoutView is its sole reference.
    view = Utils.findRequiredView(source, R.id.panel_layout, "method 'primaryNavButtonClicked'");
    panelLayoutView = view;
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
    // A null target means unbind has already run, so a repeated call fails here rather than
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.emailInputLayout = null;
    target.emailInput = null;
    target.passwordInputLayout = null;
    target.passwordInput = null;
    target.forgotPasswordButton = null;
    target.messageTextView = null;
    target.navigationLayout = null;
    target.loadingAnimation = null;

    ((TextView) emailInputView).removeTextChangedListener(emailInputTextWatcher);
    emailInputTextWatcher = null;
    emailInputView = null;
    ((TextView) passwordInputView).removeTextChangedListener(passwordInputTextWatcher);
    passwordInputTextWatcher = null;
    passwordInputView = null;
    forgotPasswordButtonView.setOnClickListener(null);
    forgotPasswordButtonView = null;
    panelLayoutView.setOnClickListener(null);
    panelLayoutView = null;

    // Clearing target last is what lets the check at the top reject a second call.
    this.target = null;
  }
}
