/*
 * Wraps a DatePickerDialog in a DialogFragment and forwards the chosen date to a
 * DatePickerListener. newInstance stores the years offset and the limit flags in the arguments,
 * which survive recreation. The listener is set on a plain field and must be set again on a
 * recreated instance. onCreateDialog reads the arguments to build the dialog's start date and
 * optional bound.
 */
package io.intrepid.sonde.screens.dateofbirth;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import io.intrepid.sonde.R;

import java.util.Calendar;

/**
 * Date-picker dialog that defaults to yearsBeforeToday years before today. It can also bound the
 * selectable range at that same day.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener{

    /**
     * The key strings differ from the constant names; they only need to match between newInstance
     * and onCreateDialog.
     */
    private static final String ARG_YEARS_BEFORE_TODAY = "startYear";
    private static final String ARG_LIMIT_MIN_DATE = "minDate";
    private static final String ARG_LIMIT_MAX_DATE = "maxDate";
    /**
     * The listener is not saved in the arguments, so it is null on a system-recreated instance
     * until setDatePickerListener is called.
     */
    private DatePickerListener datePickerListener;

    public static DatePickerFragment newInstance(DatePickerListener datePickerListener, int yearsBeforeToday, boolean limitMinDate, boolean limitMaxDate) {
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setDatePickerListener(datePickerListener);
        Bundle args = new Bundle();
        args.putInt(ARG_YEARS_BEFORE_TODAY, yearsBeforeToday);
        // If both limits are true, only the minimum is set.
        args.putBoolean(ARG_LIMIT_MIN_DATE, limitMinDate);
        args.putBoolean(ARG_LIMIT_MAX_DATE, limitMaxDate);
        fragment.setArguments(args);
        return fragment;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        int yearsBeforeToday = args.getInt(ARG_YEARS_BEFORE_TODAY);
        boolean limitMinDate = args.getBoolean(ARG_LIMIT_MIN_DATE);
        boolean limitMaxDate = args.getBoolean(ARG_LIMIT_MAX_DATE);

        Calendar c = Calendar.getInstance();
        // Today minus yearsBeforeToday years, keeping month and day. With yearsBeforeToday 18, the
        // default is the same day 18 years back.
        int year = c.get(Calendar.YEAR) - yearsBeforeToday;
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // c now holds the start date at the current time of day and serves as the bound. Calendar
        // is lenient, so when Feb 29 lands in a non-leap year the bound rolls to Mar 1.
        c.set(Calendar.YEAR, year);
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DatePickerTheme, this, year, month, day);
        if (limitMinDate){
        dialog.getDatePicker().setMinDate(c.getTimeInMillis());

        }
        else if (limitMaxDate){
            dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            dialog.setTitle("");
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // month arrives zero-based from DatePickerDialog and is passed on unchanged.
        datePickerListener.onDateSet(year, month, day);
    }


    public void setDatePickerListener(DatePickerListener datePickerListener) {
        this.datePickerListener = datePickerListener;
    }

    public interface DatePickerListener {
        void onDateSet(int year, int month, int day);
    }
}
