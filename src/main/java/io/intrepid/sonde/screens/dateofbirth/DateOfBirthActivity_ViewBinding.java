/*
 * Binds DateOfBirthActivity to its layout with ButterKnife. Each required view is looked up in the
 * source view, cast where it backs a field, and given a click listener that calls the matching
 * activity method. Three views, date_input_layout, date_input and open_calendar_button, all call
 * openCalendar, so a tap anywhere on the date row opens the picker. unbind must follow the
 * constructor and may run only once; it nulls the activity's fields and detaches every listener.
 */
package io.intrepid.sonde.screens.dateofbirth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class DateOfBirthActivity_ViewBinding<T extends DateOfBirthActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clicked view, kept so unbind can detach its listener.
   */
  private View view2131624072;

  private View view2131624069;

  private View view2131624062;

  private View view2131624068;

  private View view2131624070;

  @UiThread
  public DateOfBirthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // checkbox_layout is both a field and a click target, so it is found once, then cast and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.checkbox_layout, "field 'checkboxLayout' and method 'checkboxClicked'");
    // castView fails, using the description string, when the view is not a CheckBox.
    target.checkboxLayout = Utils.castView(view, R.id.checkbox_layout, "field 'checkboxLayout'", CheckBox.class);
    view2131624072 = view;
    // Debouncing drops rapid repeated taps, so one tap gives one presenter call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkboxClicked();
      }
    });
    target.under18NoteTextView = Utils.findRequiredViewAsType(source, R.id.please_note_text, "field 'under18NoteTextView'", TextView.class);
    // Tapping the text field opens the calendar, the same as tapping its container or the calendar
    // button.
    view = Utils.findRequiredView(source, R.id.date_input, "field 'dateInput' and method 'openCalendar'");
    target.dateInput = Utils.castView(view, R.id.date_input, "field 'dateInput'", EditText.class);
    view2131624069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCalendar();
      }
    });
    // The whole navigation layout is the Next target; the presenter enables or disables it through
    // setNavBarEnabled.
    view = Utils.findRequiredView(source, R.id.nav_layout, "field 'navigationLayout' and method 'onNextClicked'");
    target.navigationLayout = Utils.castView(view, R.id.nav_layout, "field 'navigationLayout'", SimpleNavigationLayout.class);
    view2131624062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_input_layout, "method 'openCalendar'");
    view2131624068 = view;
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
    // Calling unbind twice finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkboxLayout = null;
    target.under18NoteTextView = null;
    target.dateInput = null;
    target.navigationLayout = null;

    // Detaching the listeners removes the views' references to the activity.
    view2131624072.setOnClickListener(null);
    view2131624072 = null;
    view2131624069.setOnClickListener(null);
    view2131624069 = null;
    view2131624062.setOnClickListener(null);
    view2131624062 = null;
    view2131624068.setOnClickListener(null);
    view2131624068 = null;
    view2131624070.setOnClickListener(null);
    view2131624070 = null;

    this.target = null;
  }
}
