/*
 * Keeps the navigation state for an exercise's about and directions screens and drives the view
 * from it. setDirectionsOnly fixes the mode, completed if user settings mark the exercise
 * completed or directions-only is requested, and picks the layout. Each setScreen then
 * reconfigures the buttons and pager for the mode and screen. Clicks, pager swipes and back
 * presses change state through setScreen, and up or back presses step back the exercise set
 * progress when a set has been started.
 */
package io.intrepid.sonde.base;

import android.support.annotation.NonNull;

import io.intrepid.sonde.R;
import io.intrepid.sonde.models.Exercise;

/**
 * For managing navigation state for an exercise's about and directions screens.
 */
public abstract class BaseExercisePresenter<T extends BaseExerciseContract.View>
    extends BasePresenter<T>
    implements BaseExerciseContract.Presenter<T> {

  /**
   * Ordinals serve as pager positions and as the saved state value, so ABOUT is page 0 and
   * DIRECTIONS page 1.
   */
  public enum Screen {
    ABOUT,
    DIRECTIONS
  }

  public enum Mode {
    COMPLETED,
    UNCOMPLETED
  }

  private Exercise exercise;
  private Screen screen;
  /**
   * mode stays null until setDirectionsOnly runs, and switching on a null enum throws, so
   * setScreen and primaryNavButtonClicked need it set first.
   */
  private boolean directionsOnly;
  private Mode mode;

  public BaseExercisePresenter(@NonNull T view, @NonNull PresenterConfiguration presenterConfiguration,
      Exercise exercise) {
    super(view, presenterConfiguration);

    this.exercise = exercise;
  }

  @Override
  public void upButtonClicked() {
    if (userSettings.isExerciseSetStarted()) {
      userSettings.decrementExerciseSetProgress();
    }
  }

  @Override
  public Exercise getExercise() {
    return exercise;
  }

  @Override
  public String getAboutText() {
    return userSettings.getExerciseTypeAboutText(exercise.getExerciseType());
  }

  @Override
  public String getDirectionsText() {
    return userSettings.getExerciseDirectionsText(exercise);
  }

  @Override
  public void pagerPageSelected(int position) {
    // position must be 0 or 1; any other value throws from the array index.
    setScreen(Screen.values()[position]);
  }

  @Override
  public void primaryNavButtonClicked() {
    // When uncompleted, about advances to directions and directions starts the exercise; when
    // completed, the button is shown only on directions and starts the exercise.
    switch (mode) {
      case UNCOMPLETED:
        switch (screen) {
          case ABOUT:
            setScreen(Screen.DIRECTIONS);
            break;
          case DIRECTIONS:
            startExercise();
            break;
        }
        break;
      case COMPLETED:
        startExercise();
        break;
    }
  }

  @Override
  public void infoButtonClicked() {
    setScreen(Screen.ABOUT);
  }

  @Override
  public Screen getScreen() {
    return screen;
  }

  @Override
  public void setScreen(Screen screen) {
    // Null asks for the mode's default screen.
    if (screen == null) {
      switch (mode) {
        case UNCOMPLETED:
          screen = Screen.ABOUT;
          break;
        case COMPLETED:
          screen = Screen.DIRECTIONS;
          break;
      }
    }

    this.screen = screen;
    configureUi();
  }

  @Override
  public void setDirectionsOnly(boolean directionsOnly) {
    this.directionsOnly = directionsOnly;
    // A completed exercise is handled like directions-only mode, except that the info button still
    // appears on directions because directionsOnly stays false.
    if (userSettings.isExerciseCompleted(exercise) || directionsOnly) {
      mode = Mode.COMPLETED;
      view.showDirectionsOnly();
    } else {
      mode = Mode.UNCOMPLETED;
      view.showAboutWithDirections();
    }
  }

  /**
   * Returns whether event was completely processed and should not be allowed to be passed on a
   * component.
   */
  @Override
  public boolean onBackPressed() {
    // In completed mode with the about fragment on top, state returns to directions, and the false
    // result lets the activity pop the about fragment.
    if (mode == Mode.COMPLETED && screen == Screen.ABOUT) {
      setScreen(Screen.DIRECTIONS);
    } else {
      // Otherwise leaving the screen undoes one step of set progress, as the up button does.
      if (userSettings.isExerciseSetStarted()) {
        // decrement set progress
        userSettings.decrementExerciseSetProgress();
      }
    }

    return false;
  }

  protected void startExercise() {
    view.startExercise();
  }

  private void configureUi() {
    switch (mode) {
      case UNCOMPLETED:
        configureUncompletedUi();
        break;
      case COMPLETED:
        configureCompletedUi();
        break;
    }
  }

  private void configureCompletedUi() {
    switch (screen) {
      case ABOUT:
        view.hideInfoButton();
        view.showAboutOnly();
        view.hidePrimaryNavButton();
        break;
      case DIRECTIONS:
        // Directions-only launches get no info button, while completed exercises opened normally
        // do.
        if (!directionsOnly) {
          view.showInfoButton();
        }
        view.showPrimaryNavButton();
        view.setPrimaryNavButtonText(R.string.lets_begin);
        break;
    }
  }

  private void configureUncompletedUi() {
    view.hideInfoButton();
    view.showPrimaryNavButton();
    switch (screen) {
      case ABOUT:
        view.setPrimaryNavButtonText(R.string.directions);
        // If the pager is on another page, this fires its listener, which calls setScreen again
        // with the same screen; the second setPagerPage targets the current page, so the loop ends
        // there.
        view.setPagerPage(Screen.ABOUT.ordinal());
        break;
      case DIRECTIONS:
        view.setPrimaryNavButtonText(R.string.lets_begin);
        view.setPagerPage(Screen.DIRECTIONS.ordinal());
        break;
    }
  }

}
