/*
 * Pairs the due-date screen's View and Presenter; the Presenter also acts as the date picker's
 * listener, which is how a picked date gets back to it.
 */
package io.intrepid.sonde.screens.duedate;

import io.intrepid.sonde.base.BaseContract;
import io.intrepid.sonde.screens.dateofbirth.DatePickerFragment;

class DueDateContract {

  public interface View extends BaseContract.View {

    void setNavBarEnabled(boolean enabled);

    void navigateToSignUp();

    void setDueDateInput(String dueDate);
  }

  public interface Presenter extends BaseContract.Presenter<View>, DatePickerFragment.DatePickerListener {

    void onNextClicked();

    void dueDateInputChanged(String input);
  }
}
