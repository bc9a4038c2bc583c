/*
 * Tracks one exercise session: it keeps the exercise and a results-metadata object, records the
 * start time when the view is created, and fills the rest of the metadata when the user finishes.
 * On finish, it fills the device, user and timing fields and hands the metadata and the subclass's
 * raw filename to the view for encryption. onExerciseComplete marks the exercise done in the user
 * settings. It then either advances the exercise set and opens its next exercise, or leaves, and
 * closes the screen in both cases.
 */
package io.intrepid.sonde.base;

import android.os.Build;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.models.GeneralResultsMetadata;
import io.intrepid.sonde.utils.DateUtils;

import java.util.Locale;

public abstract class BaseExerciseSessionPresenter<T extends BaseExerciseSessionContract.View, S
    extends GeneralResultsMetadata> extends BasePresenter<T> implements
    BaseExerciseSessionContract.Presenter<T> {

  /**
   * One instance shared by the start-time stamp, populateMetadata and the view's encryptResults
   * call.
   */
  protected S metadata;
  protected Exercise exercise;

  public BaseExerciseSessionPresenter(@NonNull T view,
      @NonNull PresenterConfiguration configuration,
      Exercise exercise,
      S metadata) {

    super(view, configuration);
    this.exercise = exercise;
    this.metadata = metadata;
  }

  @Override public void onViewCreated() {
    super.onViewCreated();
    // Only the start is stamped here; the end time is set in populateMetadata, so the session
    // spans from view creation to the finish click.
    metadata.setStartTime(DateUtils.getCurrentDateTime());
  }

  // Encrypts this screen's results file.
  @Override public void onFinishClicked() {
    // The metadata is filled at this click, not earlier, so the end time reflects when the user
    // finished.
    encryptResults(getRawFilename());
  }

  /**
   * Passed unchanged to the view together with the filled metadata.
   */
  protected abstract String getRawFilename();

  /**
   * Subclasses that add fields must call super, or the end time, device and user fields stay
   * unset.
   */
  @CallSuper
  protected void populateMetadata() {
    metadata.setActivity(exercise.getExerciseType().name());
    metadata.setEndTime(DateUtils.getCurrentDateTime());
    metadata.setDeviceCurrentYear(DateUtils.getCurrentYear());
    metadata.setDeviceUuid(view.getDeviceUuid());
    metadata.setManufacturer(Build.MANUFACTURER);
    metadata.setDeviceCurrentDateTime(DateUtils.getCurrentDateTime());
    metadata.setVersionId(userSettings.getVersion().getId());
    metadata.setDeviceModel(Build.MODEL);
    // Stored as a string, for example API level 23 becomes "23".
    metadata.setSystemVersion(String.valueOf(Build.VERSION.SDK_INT));
    metadata.setDeviceTimeZone(DateUtils.getTimeZone());
    metadata.setDeviceNumberOfProcessors(String.valueOf(
        Runtime.getRuntime().availableProcessors()));
    // getDisplayLanguage gives a readable name in the default locale, such as "English";
    // getCountry gives a code such as "US", or an empty string if the locale has no country.
    metadata.setDeviceLanguage(Locale.getDefault().getDisplayLanguage());
    metadata.setDeviceLocalCountryCode(Locale.getDefault().getCountry());
    metadata.setUserId(userSettings.getSondeUser().getId());
    metadata.setAccessCode(userSettings.getVersion().getAccessCode());
    metadata.setDateOfBirth(userSettings.getSondeUser().getBirthDate());
    metadata.setGender(userSettings.getSondeUser().getSex());
  }

  protected void onExerciseComplete() {
    setExerciseCompleted();

    // The next exercise's id is read only after progress is incremented, so the order of these two
    // calls matters.
    if (userSettings.isExerciseSetStarted()) {
      userSettings.incrementExerciseSetProgress();
      String exerciseTypeId = userSettings.getCurrentExerciseTypeInSet();
      view.navigateToNextExerciseInSet(exerciseTypeId);
    } else {
      view.leaveExercise();
    }
    // Runs after either branch, so the screen closes whether the user moves on in the set or
    // leaves.
    view.closeScreen();
  }

  //region helpers

  protected void setExerciseCompleted() {
    // Set the user settings, so that on the program page, the check mark will appear for this
    // exercise upon the user's return.
    userSettings.setExerciseCompleted(exercise, true);
  }

  private void encryptResults(String resultsFilename) {
    // Must come before the hand-off, so the view receives fully populated metadata.
    populateMetadata();
    view.encryptResults(metadata, resultsFilename);
  }
  //endregion
}
