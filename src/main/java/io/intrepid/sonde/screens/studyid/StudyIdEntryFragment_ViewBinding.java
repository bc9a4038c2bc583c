/*
 * Connects a StudyIdEntryFragment to its view. The constructor fills the root, navigation layout,
 * input field, clear button and loading overlay fields, adds a text watcher to the input that
 * calls onStudyIdInputChanged on each change, and makes clicks on the clear button and the panel
 * layout call clearTextButtonClicked and onSubmitClicked. unbind() nulls those fields, removes the
 * watcher and listeners, and fails if called a second time.
 */
package io.intrepid.sonde.screens.studyid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class StudyIdEntryFragment_ViewBinding<T extends StudyIdEntryFragment> implements Unbinder {
  protected T target;

  /**
   * The input view and its watcher are kept together because removeTextChangedListener needs the
   * exact watcher instance that was added.
   */
  private View studyIdInputView;
  private TextWatcher studyIdTextWatcher;
  private View clearTextButtonView;
  private View panelLayoutView;

  @UiThread
  public StudyIdEntryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.frag_root, "field 'rootView'", RelativeLayout.class);
    target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.nav_layout, "field 'navigationLayout'", SimpleNavigationLayout.class);
    // One lookup serves both the field and the text-change method, so the description names both
    // in case the id is missing.
    View view = Utils.findRequiredView(source, R.id.study_id_input, "field 'studyIdEditText' and method 'onStudyIdInputChanged'");
    // castView fails with the field description if the view found is not an EditText.
    target.studyIdEditText = Utils.castView(view, R.id.study_id_input, "field 'studyIdEditText'", EditText.class);
    studyIdInputView = view;
    studyIdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards; its arguments are ignored because the fragment rereads the
        // whole field itself.
        target.onStudyIdInputChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(studyIdTextWatcher);
    view = Utils.findRequiredView(source, R.id.clear_text_button, "field 'clearIdInputView' and method 'clearTextButtonClicked'");
    target.clearIdInputView = Utils.castView(view, R.id.clear_text_button, "field 'clearIdInputView'", ImageView.class);
    clearTextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearTextButtonClicked();
      }
    });
    target.loadingAnimation = Utils.findRequiredViewAsType(source, R.id.loading_animation, "field 'loadingAnimation'", FrameLayout.class);
    // panel_layout has no fragment field, so its view is looked up only to attach the submit click
    // listener.
    view = Utils.findRequiredView(source, R.id.panel_layout, "method 'onSubmitClicked'");
    panelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.rootView = null;
    target.navigationLayout = null;
    target.studyIdEditText = null;
    target.clearIdInputView = null;
    target.loadingAnimation = null;

    ((TextView) studyIdInputView).removeTextChangedListener(studyIdTextWatcher);
    studyIdTextWatcher = null;
    studyIdInputView = null;
    clearTextButtonView.setOnClickListener(null);
    clearTextButtonView = null;
    panelLayoutView.setOnClickListener(null);
    panelLayoutView = null;

    this.target = null;
  }
}
