/*
 * Hosts the check-in questionnaire. On first creation it asks the presenter for questionnaires,
 * and setQuestionPrompts turns them into prompts and adds the questionnaire fragment. Back presses
 * and skip taps are passed to that fragment. The fragment reports completion with the responses
 * and a result index, and the presenter is then told the session is finished. leaveExercise
 * chooses the next screen from that index.
 */
package io.intrepid.sonde.screens.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseExerciseSessionActivity;
import io.intrepid.sonde.base.OnBackPressedListener;
import io.intrepid.sonde.models.QuestionPrompt;
import io.intrepid.sonde.models.Questionnaire;
import io.intrepid.sonde.models.QuestionnaireResponses;
import io.intrepid.sonde.screens.activitycomplete.SuccessActivity;
import io.intrepid.sonde.screens.crisis.CrisisActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCheckInQuestionnaireActivity
    extends BaseExerciseSessionActivity<CheckInQuestionnaireContract.Presenter>
    implements CheckInQuestionnaireContract.View, CheckInQuestionnaireFragment.Callback {

  /**
   * Lets onViewCreated find an existing fragment after the activity is recreated, instead of
   * adding a second one.
   */
  private static final String TAG_CHECK_IN_FRAGMENT = "checkInFragment";

  private CheckInQuestionnaireFragment checkInQuestionnaireFragment;
  private OnBackPressedListener onBackPressedListener;
  /**
   * Set by the presenter through setResultIdx or by the fragment on completion, and read only by
   * leaveExercise.
   */
  private int resultIdx;

  /**
   * Static, so it is shared by every instance of this class and its subclasses and outlives
   * activity recreation. It is written when the questionnaire completes.
   */
  static List<QuestionnaireResponses> questionnaireData;

  @BindView(R.id.toolbar_shadow) View toolbarShadow;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.loading_animation) FrameLayout loadingAnimation;
  @BindView(R.id.skip_button) TextView skipButton;

  @Override protected int getLayoutResourceId() {
    return R.layout.activity_check_in_questionnaire;
  }

  @Override protected int[] getBackgroundColors() {
    // Color resource ids, not resolved color values.
    return new int[] { R.color.pale_sky_blue, R.color.cool_blue };
  }

  @Override protected void onViewCreated(@Nullable Bundle savedInstanceState) {
    super.onViewCreated(savedInstanceState);

    ActionBar actionBar = getSupportActionBar();
    // getSupportActionBar returns null when no support action bar is installed, so the title setup
    // is skipped in that case.
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(R.string.questionnaire_toolbar_title);
    }
    toolbarShadow.setVisibility(View.GONE);

    // Questionnaires are fetched until the fragment is shown. After recreation the fragment
    // manager still holds the fragment, so it is looked up by tag instead of being added again.
    checkInQuestionnaireFragment =
        (CheckInQuestionnaireFragment) getSupportFragmentManager().findFragmentByTag(
            TAG_CHECK_IN_FRAGMENT);
    if (checkInQuestionnaireFragment == null) {
      presenter.getQuestionnaires();
    } else {
      // Restore listener.
      onBackPressedListener = checkInQuestionnaireFragment;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request code 2 is the crisis screen. The answer that opened it is already recorded, so the
    // questionnaire moves on however the crisis screen was left.
    if (requestCode == 2) {
      checkInQuestionnaireFragment.onReturnFromCrisis();
    }
  }

  @Override public void setQuestionPrompts(List<Questionnaire> allQuestionnaires) {
    // The presenter flattens the questionnaires into one prompt list, and the fragment only ever
    // receives that list.
    final ArrayList<QuestionPrompt> allQuestionPrompts =
        presenter.getQuestionPrompts(allQuestionnaires);
    showFragment(allQuestionPrompts);
  }

  @Override public void showActivityUnavailableAlert() {
    new AlertDialog.Builder(this, R.style.AlertDialog).setMessage(R.string.activity_unavailable_alert)
        .setPositiveButton(R.string.common_ok,
            (dialogInterface, i) -> presenter.activityUnavailableAlertAcknowledged())
        .setOnCancelListener(dialogInterface -> presenter.activityUnavailableAlertAcknowledged())
        .show();
  }

  @Override public void setLoadingUiVisible(boolean visible) {
    // GONE rather than INVISIBLE, so the hidden animation takes no layout space.
    if (visible) {
      loadingAnimation.setVisibility(View.VISIBLE);
    } else {
      loadingAnimation.setVisibility(View.GONE);
    }
  }

  @Override public void setResultIdx(int resultIdx) {
    this.resultIdx = resultIdx;
  }

  private void showFragment(ArrayList<QuestionPrompt> questionPrompts) {
    checkInQuestionnaireFragment = CheckInQuestionnaireFragment.newInstance(questionPrompts);
    // add, not replace, under the tag that onViewCreated looks up after recreation.
    getSupportFragmentManager().beginTransaction()
        .add(R.id.container, checkInQuestionnaireFragment, TAG_CHECK_IN_FRAGMENT)
        .commit();
    // From here on, back presses go to the fragment first.
    onBackPressedListener = checkInQuestionnaireFragment;
  }

  @Override public void onBackPressed() {
    // The default back behaviour runs only when there is no fragment listener or the listener
    // reports it did not handle the press.
    if (onBackPressedListener == null || !onBackPressedListener.onBackPressed()) {
      super.onBackPressed();
    }
  }

  @Override public void onQuestionnaireComplete(List<QuestionnaireResponses> responseRecords,
      int resultIdx) {
    // Both values are stored before the presenter is called, because leaveExercise reads
    // resultIdx.
    questionnaireData = responseRecords;
    this.resultIdx = resultIdx;
    presenter.onFinishClicked();
  }

  @Override public void setSkipButtonVisible(boolean showSkipButton) {
    skipButton.setVisibility(showSkipButton ? View.VISIBLE : View.GONE);
  }

  @Override public void navigateToCrisisScreen() {
    // The request code must match the check in onActivityResult.
    startActivityForResult(CrisisActivity.newIntent(this), 2);
  }

  @OnClick(R.id.skip_button) public void onSkipButtonClicked() {
    // The activity only shows or hides the skip button, and the fragment decides what skipping
    // does.
    checkInQuestionnaireFragment.onSkipButtonClicked();
  }

  /**
   * A resultIdx of 0 or more opens that result, ERROR_RESULT just closes, and any other negative
   * value shows the participation success screen. An unset field is 0 and so opens result 0.
   */
  @Override public void leaveExercise() {
    if (resultIdx >= 0) {
      startActivity(
          QuestionnaireResultActivity.newIntent(this, resultIdx));
    } else if (resultIdx == CheckInQuestionnairePresenter.ERROR_RESULT) {
      closeScreen();
    } else {
      startActivity(
          SuccessActivity.newParticipationIntent(this, R.string.activity_check_in));
    }
  }

  @Override public void closeScreen() {
    // Also the exit path that leaveExercise uses for ERROR_RESULT.
    finish();
  }
}
