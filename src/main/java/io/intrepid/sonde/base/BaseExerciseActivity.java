/*
 * Hosts an exercise's about and directions screens and acts as the passive view for a
 * BaseExerciseContract presenter. It forwards clicks, up, back and pager changes to the presenter,
 * and the presenter calls back to choose the layout and to set the info and primary buttons. In
 * about-with-directions mode a ViewPager holds both screens through an adapter that asks this
 * activity for each page's fragment. In directions-only mode the directions fragment sits in a
 * container, and the about fragment replaces it on the back stack. The presenter's current screen
 * is saved by ordinal and restored on recreation, while subclasses supply the presenter and both
 * fragment kinds.
 */
package io.intrepid.sonde.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import io.intrepid.sonde.R;
import io.intrepid.sonde.ui.PagerDotsLayout;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

/**
 * Displays an exercise's about and directions screens, either as pages in a pager or, in
 * directions-only mode, as the directions screen with an info button that shows the about screen
 * in an overlapping fragment.
 *
 * @see BaseExerciseSessionActivity
 */
public abstract class BaseExerciseActivity<T extends BaseExerciseContract.Presenter>
    extends BaseFrameMvpActivity<T>
    implements BaseExerciseContract.View, ExerciseActivityPagerAdapter.FragmentSupplier {
  /**
   * Bundle key holding the presenter's current Screen ordinal across recreation.
   */
  private static final String STATE_SCREEN = "screen";
  /**
   * Fragment tags used to find an existing about or directions fragment, so a recreated activity
   * does not add another copy.
   */
  private static final String TAG_ABOUT_EXERCISE = "aboutExercise";
  private static final String TAG_EXERCISE_DIRECTIONS = "exerciseDirections";

  /**
   * Intent extra; when true the presenter enters completed mode with the directions-only layout.
   */
  protected static final String EXTRA_DIRECTIONS_ONLY = "directionsOnly";

  @BindView(R.id.container) View containerView;
  @BindView(R.id.viewPager) ViewPager viewPager;
  @BindView(R.id.info_button) View infoButton;
  @BindView(R.id.pagerDotsLayout) PagerDotsLayout pagerDotsLayout;
  @BindView(R.id.nav_layout) SimpleNavigationLayout navigationLayout;

  @Override
  protected int getLayoutResourceId() {
    return R.layout.activity_base_exercise;
  }

  @Override
  protected void onViewCreated(Bundle savedInstanceState) {
    super.onViewCreated(savedInstanceState);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(getTitleRes());

    // One dot per Screen value with the about dot selected first; the pager listener moves the
    // selection afterwards.
    pagerDotsLayout.setPagerDots(BaseExercisePresenter.Screen.values().length);
    pagerDotsLayout.setPagerDotSelected(BaseExercisePresenter.Screen.ABOUT.ordinal());

    // setDirectionsOnly must come before setScreen because it sets the presenter's mode and
    // layout, and setScreen reads that mode to pick a default screen and configure the buttons.
    presenter.setDirectionsOnly(getIntent().getBooleanExtra(EXTRA_DIRECTIONS_ONLY, false));

    // A null screen lets the presenter choose its mode's default (about when uncompleted,
    // directions when completed); after recreation the saved ordinal is mapped back to a Screen.
    BaseExercisePresenter.Screen screen = null;
    if (savedInstanceState != null) {
      screen = BaseExercisePresenter.Screen.values()[savedInstanceState.getInt(STATE_SCREEN)];
    }
    presenter.setScreen(screen);
  }

  /**
   * Use this method to provide the title string resource.
   */
  @StringRes
  protected int getTitleRes() {
    // The default title is the exercise type's title resource, read through the presenter.
    return presenter.getExercise().getExerciseType().titleRes;
  }

  @NonNull
  @Override
  public abstract T createPresenter(PresenterConfiguration presenterConfiguration);

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Requires setScreen to have run, since ordinal() is called on the presenter's screen.
    outState.putInt(STATE_SCREEN, presenter.getScreen().ordinal());
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    switch (id) {
      case android.R.id.home:
        // The up press is reported to the presenter and still passed to the superclass handler.
        presenter.upButtonClicked();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @OnClick(R.id.info_button)
  public void infoButtonClicked() {
    presenter.infoButtonClicked();
  }

  @OnClick(R.id.nav_layout)
  public void primaryNavButtonClicked() {
    presenter.primaryNavButtonClicked();
  }

  @Override
  public void onLayout() {
    super.onLayout();
    navigationLayout.setNoiseBackground(R.color.noise);
  }

  @Override
  protected int[] getBackgroundColors() {
    return new int[] { R.color.pale_sky_blue, R.color.cool_blue };
  }

  @Override
  public void showAboutWithDirections() {
    // Pager mode shows the pager and dots, hides the fragment container and stops it from fitting
    // system windows.
    viewPager.setVisibility(View.VISIBLE);
    containerView.setVisibility(View.GONE);
    containerView.setFitsSystemWindows(false);
    pagerDotsLayout.setVisibility(View.VISIBLE);

    // The adapter calls back into newFragment for each page position.
    FragmentPagerAdapter pagerAdapter =
        new ExerciseActivityPagerAdapter(getSupportFragmentManager(), this);
    viewPager.setAdapter(pagerAdapter);

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // not implemented
      }

      @Override
      public void onPageSelected(int position) {
        // A swipe updates the presenter's screen, which reconfigures the buttons and calls
        // setPagerPage with the same position.
        presenter.pagerPageSelected(position);
        pagerDotsLayout.setPagerDotSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        // not implemented
      }
    });
  }

  @Override
  public void showDirectionsOnly() {
    // Directions-only mode reverses the visibility: the container is shown and fits system
    // windows, while the pager and dots are hidden.
    viewPager.setVisibility(View.GONE);
    containerView.setVisibility(View.VISIBLE);
    containerView.setFitsSystemWindows(true);
    pagerDotsLayout.setVisibility(View.GONE);

    FragmentManager fm = getSupportFragmentManager();
    Fragment fragment = fm.findFragmentByTag(TAG_EXERCISE_DIRECTIONS);
    // The directions fragment is added only when none with its tag exists, so recreation or a
    // repeat call does not stack a second copy.
    if (fragment == null) {
      fm.beginTransaction()
          .add(
              R.id.container,
              newExerciseDirectionsFragment(presenter.getDirectionsTitleRes(), presenter.getDirectionsText()),
              TAG_EXERCISE_DIRECTIONS)
          .commit();
    }
  }

  @Override
  public void showAboutOnly() {
    FragmentManager fm = getSupportFragmentManager();
    Fragment fragment = fm.findFragmentByTag(TAG_ABOUT_EXERCISE);
    // The about fragment replaces the directions one and goes on the back stack, so a back press
    // pops it and restores the directions fragment.
    if (fragment == null) {
      fm.beginTransaction()
          .replace(R.id.container, newExerciseAboutFragment(presenter.getAboutText()), TAG_ABOUT_EXERCISE)
          .addToBackStack(null)
          .commit();
    }
  }

  @Override
  public void hideInfoButton() {
    infoButton.setVisibility(View.GONE);
  }

  @Override
  public void showInfoButton() {
    infoButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void setPagerPage(int position) {
    viewPager.setCurrentItem(position);
  }

  @Override
  public void hidePrimaryNavButton() {
    // Disabled as well as INVISIBLE, so the bar keeps its layout space but ignores clicks.
    navigationLayout.setEnabled(false);
    navigationLayout.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showPrimaryNavButton() {
    navigationLayout.setEnabled(true);
    navigationLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void setPrimaryNavButtonText(@StringRes int textRes) {
    navigationLayout.setPrimaryText(textRes);
  }

  @Override
  public Fragment newFragment(int position) {
    // Maps a pager position to a Screen ordinal: 0 gives the about fragment, 1 the directions
    // fragment, and any other position null.
    return position == BaseExercisePresenter.Screen.ABOUT.ordinal()
        ? newExerciseAboutFragment(presenter.getAboutText())
        : position == BaseExercisePresenter.Screen.DIRECTIONS.ordinal()
            ? newExerciseDirectionsFragment(presenter.getDirectionsTitleRes(), presenter.getDirectionsText())
            : null;
  }

  @Override
  public void onBackPressed() {
    // BaseExercisePresenter's handler returns false, so the default back handling runs after the
    // presenter updates its state.
    if (!presenter.onBackPressed()) {
      super.onBackPressed();
    }
  }

  /**
   * Subclasses build the fragments, which newFragment, showDirectionsOnly and showAboutOnly
   * request.
   */
  protected abstract Fragment newExerciseAboutFragment(String aboutText);

  protected abstract Fragment newExerciseDirectionsFragment(@StringRes int titleRes, String text);

}
