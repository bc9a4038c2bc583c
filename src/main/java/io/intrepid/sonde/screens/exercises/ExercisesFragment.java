/*
 * Shows the exercises as a grid and forwards the exercise type of each tapped item to the
 * presenter. Taps reach the presenter through an Rx subscription to the adapter's click stream.
 * That subscription is held only between onStart and onStop, so no selection arrives while the
 * fragment is stopped. The presenter answers by calling a navigate method, each of which starts
 * the matching activity, or one of the two alert dialogs.
 */
package io.intrepid.sonde.screens.exercises;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameFragment;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.screens.baseline.BaselineAhhhActivity;
import io.intrepid.sonde.screens.checkin.CheckInActivity;
import io.intrepid.sonde.screens.focus.FocusLowLoadActivity;
import io.intrepid.sonde.screens.freespeech.FreeSpeechActivity;
import io.intrepid.sonde.screens.memory.MemoryActivity;
import io.intrepid.sonde.screens.passagereading.PassageReadingActivity;
import io.intrepid.sonde.utils.NetUtils;
import io.intrepid.sonde.utils.ViewUtils;

import rx.Subscription;

public class ExercisesFragment
    extends BaseFrameFragment<ExercisesContract.Presenter>
    implements ExercisesContract.View {

  private static final int ACTIVITIES_COLUMN_COUNT = 2;

  @BindView(R.id.recyclerView)
  RecyclerView exercisesRecyclerView;

  /**
   * Set in onStart and ended in onStop; onStop relies on onStart having run first.
   */
  private Subscription itemClicksSubscription;
  /**
   * Created in onViewCreated, which runs before onStart reads its click stream.
   */
  private ExercisesAdapter adapter;


  public static ExercisesFragment newInstance() {
    Bundle args = new Bundle();
    ExercisesFragment fragment = new ExercisesFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.fragment_home;
  }

  @NonNull
  @Override
  public ExercisesContract.Presenter createPresenter(PresenterConfiguration configuration) {
    return new ExercisesPresenter(this, configuration);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ViewUtils.addStatusBarPadding(getContext(), exercisesRecyclerView);

    // ACTIVITIES_COLUMN_COUNT gives two columns, so items fill left then right before wrapping to
    // a new row.
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), ACTIVITIES_COLUMN_COUNT);
    exercisesRecyclerView.setLayoutManager(layoutManager);

    adapter = new ExercisesAdapter();
    exercisesRecyclerView.setAdapter(adapter);
  }

  @Override
  public void onStart() {
    super.onStart();

    // Each emitted exercise type is passed straight to the presenter, which picks the screen.
    itemClicksSubscription = adapter.getItemClicks()
        .subscribe(exerciseType -> presenter.exerciseSelected(exerciseType));
  }

  @Override
  public void onStop() {
    super.onStop();

    // Unsubscribing here stops taps from reaching the presenter while the fragment is stopped; the
    // next onStart subscribes again.
    itemClicksSubscription.unsubscribe();
  }

  @Override
  protected int[] getBackgroundColors() {
    return new int[]{R.color.pale_sky_blue, R.color.cool_blue};
  }

  @Override
  public void navigateToBaselineExercise() {
    startActivity(BaselineAhhhActivity.newIntent(getContext()));
  }

  @Override
  public void navigateToPassageReadingExercise() {
    startActivity(PassageReadingActivity.newIntent(getContext()));
  }

  @Override
  public void navigateToCheckInExercise() {
    startActivity(CheckInActivity.newIntent(getContext()));
  }

  @Override
  public void navigateToFreeSpeechExercise() {
    startActivity(FreeSpeechActivity.newIntent(getContext()));
  }

  @Override
  public void navigateToFocusExercise() {
    startActivity(FocusLowLoadActivity.newIntent(getContext()));
  }

  @Override
  public void navigateToMemoryExercise() {
    startActivity(MemoryActivity.newIntent(getContext()));
  }

  @Override
  public void showWifiAlert() {
    // The OK button's handler is empty, so pressing it only closes the dialog, as AlertDialog
    // buttons do by default.
    new AlertDialog.Builder(getActivity(), R.style.AlertDialog)
        .setMessage(R.string.alert_activate_wifi)
        .setPositiveButton(R.string.common_ok, (dialog, which) -> {})
        .show();
  }

  @Override
  public boolean isConnectedToWifi() {
    // The presenter checks this when the view is created to decide on the Wi-Fi alert.
    return NetUtils.isConnectedToWifi(getContext());
  }

  @Override
  public void showActivityUnavailableAlert() {
    // Shown when check-in is chosen but no check-in questionnaire ids are stored.
    new AlertDialog.Builder(getActivity(), R.style.AlertDialog)
        .setMessage(R.string.activity_unavailable_alert)
        .setPositiveButton(R.string.common_ok, (dialog, which) -> {})
        .show();
  }
}
