/*
 * Screen in the account-creation flow where the user picks a due date from a calendar dialog and
 * then moves on to sign-up. Butterknife sends taps and text edits on the bound views here, and
 * this activity forwards them to the presenter, which answers through the View methods. A picked
 * date reaches the presenter as the picker's listener. The presenter writes formatted text into
 * the input, and that text change comes back to the presenter to enable the Next bar.
 */
package io.intrepid.sonde.screens.duedate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameMvpActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.screens.dateofbirth.DatePickerFragment;
import io.intrepid.sonde.screens.signup.SignUpActivity;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class DueDateActivity
    extends BaseFrameMvpActivity<DueDateContract.Presenter>
    implements DueDateContract.View {

  /**
   * Fragment-manager tag used both to show the picker and to find it again after the activity is
   * recreated.
   */
  private static final String TAG_DATE_PICKER = "date_picker";

  @BindView(R.id.due_date_input)
  EditText dueDateInput;

  @BindView(R.id.nav_layout)
  SimpleNavigationLayout navigationLayout;

  public static Intent newIntent(Context context) {
    return new Intent(context, DueDateActivity.class);
  }

  @NonNull
  @Override
  public DueDatePresenter createPresenter(PresenterConfiguration configuration) {
    return new DueDatePresenter(this, configuration);
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.activity_due_date;
  }

  @Override
  protected int[] getBackgroundColors() {
    return new int[]{R.color.pale_teal, R.color.greeny_blue};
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

    // A picker still on screen from before recreation is restored by the fragment manager;
    // pointing it at the current presenter lets its chosen date reach this instance.
    Fragment fragment = getSupportFragmentManager()
        .findFragmentByTag(TAG_DATE_PICKER);
    if (fragment != null) {
      DatePickerFragment datePickerFragment = (DatePickerFragment) fragment;
      datePickerFragment.setDatePickerListener(presenter);
    }

    navigationLayout.setPrimaryText(R.string.next);
    // Next starts disabled; the presenter enables it once the input text is non-empty.
    setNavBarEnabled(false);
  }

  @Override
  public void setNavBarEnabled(boolean enabled) {
    navigationLayout.setEnabled(enabled);
  }

  @Override
  public void navigateToSignUp() {
    startActivity(SignUpActivity.newIntent(this));
  }

  @Override
  public void setDueDateInput(String dueDate) {
    dueDateInput.setText(dueDate);
  }

  @OnClick(R.id.nav_layout)
  public void onNextClicked() {
    presenter.onNextClicked();
  }

  @OnClick({R.id.due_date_input_layout, R.id.due_date_input, R.id.open_calendar_button})
  public void openCalendar() {
    // Each tap on the field, its layout or the calendar button builds a new picker with the
    // presenter as its listener, shown under the same tag.
    DialogFragment datePickerFragment = DatePickerFragment.newInstance(presenter, 0, true, false);
    datePickerFragment.show(getSupportFragmentManager(), TAG_DATE_PICKER);
  }

  @OnTextChanged(R.id.due_date_input)
  public void dueDateInputChanged() {
    presenter.dueDateInputChanged(dueDateInput.getText().toString());
  }
}
