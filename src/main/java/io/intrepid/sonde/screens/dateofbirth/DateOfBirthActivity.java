/*
 * Sign-up step that collects a date of birth and an age confirmation before moving on to gender.
 * The activity only renders and forwards: taps go to the presenter, the date picker reports
 * straight to the presenter, and the presenter drives the UI through the View methods. The
 * presenter owns the date string and confirmation flag; the activity saves them in
 * onSaveInstanceState and hands them back through setSavedState after recreation. A picker still
 * showing across recreation is found again by tag and given the presenter as its listener.
 */
package io.intrepid.sonde.screens.dateofbirth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameMvpActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.screens.gender.GenderActivity;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class DateOfBirthActivity extends BaseFrameMvpActivity<DateOfBirthContract.Presenter> implements DateOfBirthContract.View {

    private static final String STATE_DOB = "dob";
    private static final String STATE_AGE_CONFIRMED = "ageConfirmed";
    private static final String TAG_DATE_PICKER = "date_picker";
    @BindView(R.id.checkbox_layout)
    CheckBox checkboxLayout;

    @BindView(R.id.please_note_text)
    TextView under18NoteTextView;

    @BindView(R.id.date_input)
    EditText dateInput;

    @BindView(R.id.nav_layout)
    SimpleNavigationLayout navigationLayout;

    public static Intent newIntent(Context context) {
        return new Intent(context, DateOfBirthActivity.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_dob;
    }

    @Override
    protected int[] getBackgroundColors() {
        return new int[]{R.color.pale_sky_blue, R.color.cool_blue};
    }

    @NonNull
    @Override
    public DateOfBirthContract.Presenter createPresenter(PresenterConfiguration config) {
        return new DateOfBirthPresenter(this, config);
    }

    @Override
    public void onLayout() {
        super.onLayout();
        navigationLayout.setNoiseBackground(R.color.noise);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.create_account);
        }

        // Restores only after recreation; the defaults "" and false match a fresh screen, which
        // shows the under-age note and a disabled Next.
        if (savedInstanceState != null){
            presenter.setSavedState(savedInstanceState.getString(STATE_DOB, ""), savedInstanceState.getBoolean(STATE_AGE_CONFIRMED, false));
        }
        // The fragment manager restores a showing picker without its listener, which lives only in
        // a field, so it is reattached here; without this a date picked after rotation would not
        // reach the presenter.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_DATE_PICKER);
        if (fragment != null) {
            DatePickerFragment datePickerFragment = (DatePickerFragment) fragment;
            datePickerFragment.setDatePickerListener(presenter);
        }
        navigationLayout.setPrimaryText(R.string.next);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are read from the presenter, which owns the state; the keys match the reads
        // in onViewCreated.
        outState.putBoolean(STATE_AGE_CONFIRMED, presenter.getAgeConfirmed());
        outState.putString(STATE_DOB, presenter.getDateOfBirth());
    }

    @Override
    public void setNavBarEnabled(boolean enabled){
        navigationLayout.setEnabled(enabled);
    }

    /**
     * A picked date shows the confirmation checkbox and hides the under-18 note.
     */
    @Override
    public void setOfAgeUi(String selectedDate) {
        dateInput.setText(selectedDate);
        checkboxLayout.setVisibility(View.VISIBLE);
        under18NoteTextView.setVisibility(View.GONE);
    }

    /**
     * Clearing the field keeps no stale date on screen.
     */
    @Override
    public void setNotOfAgeUi() {
        dateInput.setText("");
        checkboxLayout.setVisibility(View.GONE);
        under18NoteTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCheckboxChecked(boolean isChecked) {
        checkboxLayout.setChecked(isChecked);
    }

    @Override
    public void navigateToGender(){
        startActivity(GenderActivity.newIntent(this));
    }

    @OnClick(R.id.checkbox_layout)
    public void checkboxClicked(){
        // A CheckBox toggles before its click listener runs, so isChecked() here already returns
        // the new state.
        presenter.checkboxClicked(checkboxLayout.isChecked());
    }

    @OnClick(R.id.nav_layout)
    public void onNextClicked(){
        presenter.onNextClicked();
    }

    @OnClick({R.id.date_input_layout, R.id.date_input, R.id.open_calendar_button})
    public void openCalendar(){
        // The picker defaults to MIN_AGE years before today and caps the latest selectable day
        // there (limitMinDate false, limitMaxDate true). Only dates at least MIN_AGE years back can
        // be chosen.
        DialogFragment newFragment = DatePickerFragment.newInstance(presenter, DateOfBirthPresenter.MIN_AGE, false, true);
        // The tag is what onViewCreated searches for when reattaching the listener.
        newFragment.show(getSupportFragmentManager(), TAG_DATE_PICKER);
    }

}
