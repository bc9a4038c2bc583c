/*
 * Connects a SignUpFragment's view fields to the widgets of its inflated layout and routes widget
 * events to the fragment's handler methods. The constructor looks up each required view by id and
 * assigns it to the fragment. For the four text inputs it also attaches a TextWatcher that calls
 * the matching fragment method, and for the panel layout a debounced click listener. Each view
 * that gets a listener is kept in a field with its listener, so unbind can detach it later. After
 * unbind the fragment's view fields are null, and a second unbind call throws.
 */
package io.intrepid.sonde.screens.signup;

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

/**
 * T may be SignUpFragment or a subclass, so the same binder fills the inherited fields of either.
 */
public class SignUpFragment_ViewBinding<T extends SignUpFragment> implements Unbinder {
  /**
   * Serves as the bound flag: it is non-null from construction until unbind clears it.
   */
  protected T target;

  /**
   * Kept with its watcher below so unbind can remove exactly the TextWatcher instance that was
   * added.
   */
  private View view2131493120;

  private TextWatcher view2131493120TextWatcher;

  private View view2131492959;

  private TextWatcher view2131492959TextWatcher;

  private View view2131493121;

  private TextWatcher view2131493121TextWatcher;

  private View view2131493119;

  private TextWatcher view2131493119TextWatcher;

  /**
   * Only this view gets a click listener, and unbind clears that listener through this reference.
   */
  private View view2131493124;

  @UiThread
  public SignUpFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as a temporary for each view that needs both a fragment field and a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
    // type, and the quoted text names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.frag_root, "field 'rootView'", ViewGroup.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", ViewGroup.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messageLayout'", ViewGroup.class);
    target.emailVerificationLayout = Utils.findRequiredViewAsType(source, R.id.email_verification_layout, "field 'emailVerificationLayout'", ViewGroup.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.email_textinputlayout, "field 'emailInputLayout'", TextInputLayout.class);
    // Lookup and cast are split here, unlike the plain fields, because the uncast view is also
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.email_input, "field 'emailInput' and method 'onEmailInputChanged'");
    target.emailInput = Utils.castView(view, R.id.email_input, "field 'emailInput'", EditText.class);
    view2131493120 = view;
    view2131493120TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Runs on every edit, including text set from code. The fragment gets no arguments and
        // must read emailInput itself.
        target.onEmailInputChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131493120TextWatcher);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_textinputlayout, "field 'passwordInputLayout'", TextInputLayout.class);
    // Same pattern as the email input: a required view, a cast to EditText, then a watcher that
    // forwards each change.
    view = Utils.findRequiredView(source, R.id.password_input, "field 'passwordInput' and method 'onPasswordInputChanged'");
    target.passwordInput = Utils.castView(view, R.id.password_input, "field 'passwordInput'", EditText.class);
    view2131492959 = view;
    view2131492959TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131492959TextWatcher);
    target.confirmPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.confirm_password_textinputlayout, "field 'confirmPasswordInputLayout'", TextInputLayout.class);
    // The watcher added below calls onConfirmPasswordInputChanged.
    view = Utils.findRequiredView(source, R.id.confirm_password_input, "field 'confirmPasswordInput' and method 'onConfirmPasswordInputChanged'");
    target.confirmPasswordInput = Utils.castView(view, R.id.confirm_password_input, "field 'confirmPasswordInput'", EditText.class);
    view2131493121 = view;
    view2131493121TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onConfirmPasswordInputChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131493121TextWatcher);
    target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.nav_layout, "field 'navigationLayout'", SimpleNavigationLayout.class);
    target.loadingAnimation = Utils.findRequiredViewAsType(source, R.id.loading_animation, "field 'loadingAnimation'", FrameLayout.class);
    // The code input follows the same pattern and forwards each edit to onCodeInputChanged.
    view = Utils.findRequiredView(source, R.id.code_input, "field 'codeInput' and method 'onCodeInputChanged'");
    target.codeInput = Utils.castView(view, R.id.code_input, "field 'codeInput'", EditText.class);
    view2131493119 = view;
    view2131493119TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131493119TextWatcher);
    // The panel layout has no fragment field and is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.panel_layout, "method 'primaryNavButtonClicked'");
    view2131493124 = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // rapid double tap calls primaryNavButtonClicked once.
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
    // Guards against a second unbind. The watcher fields below would already be null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from holding the destroyed view hierarchy.
    target.rootView = null;
    target.inputLayout = null;
    target.messageLayout = null;
    target.emailVerificationLayout = null;
    target.emailInputLayout = null;
    target.emailInput = null;
    target.passwordInputLayout = null;
    target.passwordInput = null;
    target.confirmPasswordInputLayout = null;
    target.confirmPasswordInput = null;
    target.navigationLayout = null;
    target.loadingAnimation = null;
    target.codeInput = null;

    ((TextView) view2131493120).removeTextChangedListener(view2131493120TextWatcher);
    // The watcher is removed before its field is nulled. Otherwise the EditText would keep calling
    // into the fragment.
    view2131493120TextWatcher = null;
    view2131493120 = null;
    ((TextView) view2131492959).removeTextChangedListener(view2131492959TextWatcher);
    view2131492959TextWatcher = null;
    view2131492959 = null;
    ((TextView) view2131493121).removeTextChangedListener(view2131493121TextWatcher);
    view2131493121TextWatcher = null;
    view2131493121 = null;
    ((TextView) view2131493119).removeTextChangedListener(view2131493119TextWatcher);
    view2131493119TextWatcher = null;
    view2131493119 = null;

    // Clearing the listener releases its reference to target.
    view2131493124.setOnClickListener(null);
    view2131493124 = null;

    // Nulled last, so the guard above trips on any later call.
    this.target = null;
  }
}
