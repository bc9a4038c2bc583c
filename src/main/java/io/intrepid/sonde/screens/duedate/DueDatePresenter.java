/*
 * Keeps the latest due-date text, enables Next only while that text is non-empty, and on Next
 * stores it on the saved user before opening sign-up.
 */
package io.intrepid.sonde.screens.duedate;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.SondeUser;
import io.intrepid.sonde.utils.DateUtils;

import java.util.Calendar;

class DueDatePresenter extends BasePresenter<DueDateContract.View>
    implements DueDateContract.Presenter {

  /**
   * Raw input text, set only by dueDateInputChanged; a picked date arrives here once the view's
   * text watcher reports the new text.
   */
  private String dueDate;

  DueDatePresenter(@NonNull DueDateContract.View view,
      @NonNull PresenterConfiguration configuration) {
    super(view, configuration);
  }

  @Override
  public void onNextClicked() {
    saveDueDate(dueDate);
    view.navigateToSignUp();
  }

  @Override
  public void dueDateInputChanged(String input) {
    dueDate = input;
    view.setNavBarEnabled(!TextUtils.isEmpty(input));
  }

  @Override
  public void onDateSet(int year, int month, int day) {
    // Starts from the current instant, so the time of day stays as it is and only the date fields
    // change.
    Calendar c = Calendar.getInstance();
    c.set(Calendar.YEAR, year);
    // month goes straight into Calendar.MONTH, which counts from zero, so 0 means January.
    c.set(Calendar.MONTH, month);
    c.set(Calendar.DAY_OF_MONTH, day);

    long dueDateInMillis = c.getTimeInMillis();
    view.setDueDateInput(DateUtils.getDateString("MMMM d, yyyy", dueDateInMillis));
  }

  @VisibleForTesting
  void saveDueDate(String dueDate) {
    SondeUser sondeUser = userSettings.getSondeUser();
    sondeUser.setDueDate(dueDate);
    userSettings.setSondeUser(sondeUser);
  }

}
