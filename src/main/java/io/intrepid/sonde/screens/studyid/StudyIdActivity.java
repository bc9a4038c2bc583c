/*
 * Screen with yes, no and log-in buttons that forwards each click to a StudyIdPresenter and
 * carries out whatever navigation or UI change that presenter requests through the View contract.
 * The yes path opens StudyIdEntryActivity, log-in opens LoginActivity, and consent opens
 * ConsentActivity with the string "default" where a typed study ID would go. Errors appear as
 * short snackbars with an error background on the root view, and a loading overlay is shown or
 * hidden on request.
 */
package io.intrepid.sonde.screens.studyid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameMvpActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.ConsentSection;
import io.intrepid.sonde.screens.consent.ConsentActivity;
import io.intrepid.sonde.screens.login.LoginActivity;
import io.intrepid.sonde.utils.ViewUtils;

import java.util.ArrayList;

public class StudyIdActivity extends BaseFrameMvpActivity<StudyIdContract.Presenter> implements StudyIdContract.View {

  @BindView(R.id.root)
  View rootView;

  @BindView(R.id.log_in_layout)
  LinearLayout loginLayout;

  @BindView(R.id.loading_animation)
  FrameLayout loadingAnimation;

  public static Intent newIntent(Context context) {
    return new Intent(context, StudyIdActivity.class);
  }

  @Override
  protected void onViewCreated(Bundle savedInstanceState) {
    super.onViewCreated(savedInstanceState);
    // The support action bar can be null when the theme provides none, so the title is set only if
    // one exists.
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(R.string.study_id);
    }
  }

  @NonNull
  @Override
  public StudyIdContract.Presenter createPresenter(PresenterConfiguration configuration) {
    // The presenter gets this activity as its view and drives the navigate, hide and show
    // callbacks below.
    return new StudyIdPresenter(this, configuration);
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.activity_study_id;
  }

  @OnClick(R.id.yes_button)
  public void yesButtonClicked() {
    presenter.yesButtonClicked();
  }

  @OnClick(R.id.no_button)
  public void noButtonClicked() {
    presenter.noButtonClicked();
  }

  @OnClick(R.id.log_in_button)
  public void logInClicked() {
    presenter.logInClicked();
  }

  @Override
  public void navigateToStudyIdEntry() {
    startActivity(StudyIdEntryActivity.newIntent(this));
  }

  @Override
  protected int[] getBackgroundColors() {
    return new int[] {R.color.pale_sky_blue, R.color.cool_blue};
  }

  @Override
  public void navigateToLogIn() {
    startActivity(LoginActivity.newIntent(this));
  }

  @Override
  public void navigateToConsent(ArrayList<ConsentSection> consentSections) {
    // Passes the literal "default" in the position where StudyIdEntryFragment passes the user's
    // typed study ID.
    startActivity(ConsentActivity.newIntent(this, consentSections, "default"));
  }

  @Override
  public void disableLogIn() {
    // GONE rather than INVISIBLE takes the whole log-in row out of the layout, so it no longer
    // reserves space.
    loginLayout.setVisibility(View.GONE);
  }

  @Override
  public void showErrorMessage(int messageId) {
    // The snackbar is anchored to the root view, and its background is recolored before show() so
    // it never appears in the default color.
    Snackbar snackbar = Snackbar.make(rootView, messageId, Snackbar.LENGTH_SHORT);
    ViewUtils.setSnackbarBackgroundColor(snackbar, R.color.error_bg);
    snackbar.show();
  }

  @Override
  public void setLoadingUiVisible(boolean visible) {
    if (visible) {
      loadingAnimation.setVisibility(View.VISIBLE);
    } else {
      loadingAnimation.setVisibility(View.GONE);
    }
  }
}
