/*
 * Butterknife binding for DueDateActivity. The constructor looks up each view by id, fills the
 * activity's two bound fields and attaches the listeners that call its handlers; unbind undoes all
 * of it. Each view that gets a listener is kept in a field so unbind can detach from exactly those
 * views. Construction must come first, and unbind may run only once.
 */
package io.intrepid.sonde.screens.duedate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class DueDateActivity_ViewBinding<T extends DueDateActivity> implements Unbinder {
  protected T target;

  private View view2131624075;

  private TextWatcher view2131624075TextWatcher;

  private View view2131624062;

  private View view2131624074;

  private View view2131624070;

  @UiThread
  public DueDateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description string when the id is absent, so the layout must
    // contain every id looked up below.
    view = Utils.findRequiredView(source, R.id.due_date_input, "field 'dueDateInput', method 'openCalendar', and method 'dueDateInputChanged'");
    target.dueDateInput = Utils.castView(view, R.id.due_date_input, "field 'dueDateInput'", EditText.class);
    view2131624075 = view;
    // Debounced click listener; the input both opens the calendar on tap and reports its text
    // changes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCalendar();
      }
    });
    // onTextChanged runs on every change, including text set through setDueDateInput, so picking a
    // date also reaches dueDateInputChanged; the other two callbacks are left empty.
    view2131624075TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.dueDateInputChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131624075TextWatcher);
    view = Utils.findRequiredView(source, R.id.nav_layout, "field 'navigationLayout' and method 'onNextClicked'");
    target.navigationLayout = Utils.castView(view, R.id.nav_layout, "field 'navigationLayout'", SimpleNavigationLayout.class);
    view2131624062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.due_date_input_layout, "method 'openCalendar'");
    view2131624074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCalendar();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_calendar_button, "method 'openCalendar'");
    view2131624070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCalendar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dueDateInput = null;
    target.navigationLayout = null;

    // Listeners and the watcher are detached so the views no longer call into the activity after
    // unbinding.
    view2131624075.setOnClickListener(null);
    ((TextView) view2131624075).removeTextChangedListener(view2131624075TextWatcher);
    view2131624075TextWatcher = null;
    view2131624075 = null;
    view2131624062.setOnClickListener(null);
    view2131624062 = null;
    view2131624074.setOnClickListener(null);
    view2131624074 = null;
    view2131624070.setOnClickListener(null);
    view2131624070 = null;

    this.target = null;
  }
}
