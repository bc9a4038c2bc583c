/*
 * Connects GenderFragment's annotated fields and handlers to the views in a given layout, and
 * undoes that in unbind. The constructor looks up each required view by id and casts it to the
 * field's type. It also attaches a text watcher and two debounced click listeners that call back
 * into the fragment. The views carrying listeners are kept here as well, so unbind can detach
 * exactly those listeners and drop every reference, once per binding.
 */
package io.intrepid.sonde.screens.gender;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class GenderFragment_ViewBinding<T extends GenderFragment> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind is rejected.
   */
  protected T target;

  private View view2131624202;
  private TextWatcher view2131624202TextWatcher;
  private View view2131624080;
  private View view2131624119;

  @UiThread
  public GenderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description when the id is missing or the view has another
    // type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.frag_root, "field 'rootView'", RelativeLayout.class);
    target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.nav_layout, "field 'navigationLayout'", SimpleNavigationLayout.class);
    target.selector = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'selector'", Spinner.class);
    target.customGenderLayout = Utils.findRequiredViewAsType(source, R.id.custom_gender_layout, "field 'customGenderLayout'", FrameLayout.class);
    target.selectGenderLayout = Utils.findRequiredViewAsType(source, R.id.select_gender_layout, "field 'selectGenderLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.custom_gender_input, "field 'customGenderInput' and method 'onGenderInputChanged'");
    target.customGenderInput = Utils.castView(view, R.id.custom_gender_input, "field 'customGenderInput'", EditText.class);
    view2131624202 = view;
    // Only onTextChanged forwards anything; the fragment then reads the field's current text
    // itself.
    view2131624202TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onGenderInputChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131624202TextWatcher);
    view = Utils.findRequiredView(source, R.id.clear_text_button, "field 'clearGenderInputViewButton' and method 'clearTextButtonClicked'");
    target.clearGenderInputViewButton = Utils.castView(view, R.id.clear_text_button, "field 'clearGenderInputViewButton'", ImageView.class);
    view2131624080 = view;
    // The debouncing listener ignores clicks that arrive right after a handled one, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearTextButtonClicked();
      }
    });
    // The panel has a click handler but no field, so it is kept here only so that its listener can
    // be detached later.
    view = Utils.findRequiredView(source, R.id.panel_layout, "method 'onNextClicked'");
    view2131624119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or one after the bindings were cleared, throws instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.navigationLayout = null;
    target.selector = null;
    target.customGenderLayout = null;
    target.selectGenderLayout = null;
    target.customGenderInput = null;
    target.clearGenderInputViewButton = null;

    ((TextView) view2131624202).removeTextChangedListener(view2131624202TextWatcher);
    // The watcher is removed before the references are dropped, so the field no longer calls into
    // a fragment whose view fields are null.
    view2131624202TextWatcher = null;
    view2131624202 = null;
    view2131624080.setOnClickListener(null);
    view2131624080 = null;
    view2131624119.setOnClickListener(null);
    view2131624119 = null;

    this.target = null;
  }
}
