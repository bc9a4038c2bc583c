/*
 * Connects NameActivity's annotated fields and handlers to views found under a source view, and
 * undoes that connection in unbind. The constructor looks up each required view by id, casts it,
 * stores it in the activity's field, and attaches listeners that call the activity's handler
 * methods. It keeps its own references to the views that have listeners, so unbind can detach
 * exactly those listeners after the activity's fields are cleared. unbind can run only once; the
 * target is nulled at the end, so a second call throws IllegalStateException.
 */
package io.intrepid.sonde.screens.name;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class NameActivity_ViewBinding<T extends NameActivity> implements Unbinder {
  protected T target;

  private View nameInputView;
  private TextWatcher nameInputTextWatcher;
  private View clearTextButtonView;
  private View nextPanelView;

  @UiThread
  public NameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view is
    // of another class, so a mismatch between layout and code shows up at bind time.
    target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.nav_layout, "field 'navigationLayout'", SimpleNavigationLayout.class);
    View view;
    // One lookup serves both the field and the text-changed handler, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.name_input, "field 'nameInput' and method 'onNameInputChanged'");
    target.nameInput = Utils.castView(view, R.id.name_input, "field 'nameInput'", EditText.class);
    nameInputView = view;
    // Only onTextChanged forwards the event. Its arguments are ignored because the activity reads
    // the text back from its own field.
    nameInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNameInputChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(nameInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.clear_text_button, "field 'clearNameInputView' and method 'clearTextButtonClicked'");
    target.clearNameInputView = Utils.castView(view, R.id.clear_text_button, "field 'clearNameInputView'", ImageView.class);
    clearTextButtonView = view;
    // The debouncing listener ignores clicks that follow a handled one in quick succession, so a
    // fast double tap does not clear the field twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearTextButtonClicked();
      }
    });
    // panel_layout has a click handler but no activity field, so this object holds the only
    // reference to it for unbind.
    view = Utils.findRequiredView(source, R.id.panel_layout, "method 'onNextClicked'");
    nextPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigationLayout = null;
    // The activity's fields are cleared first. The watcher and click listeners are then removed
    // through this object's saved views, which are still set at that point.
    target.nameInput = null;
    target.clearNameInputView = null;

    ((TextView) nameInputView).removeTextChangedListener(nameInputTextWatcher);
    nameInputTextWatcher = null;
    nameInputView = null;
    clearTextButtonView.setOnClickListener(null);
    clearTextButtonView = null;
    nextPanelView.setOnClickListener(null);
    nextPanelView = null;

    this.target = null;
  }
}
