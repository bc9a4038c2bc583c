/*
 * Fragment where the user types a study ID and submits it. Every text change is read from the
 * EditText and passed to StudyIdEntryPresenter, which calls back to show or hide the clear button
 * and to enable or disable the navigation bar. A submit click sends the current text for a consent
 * lookup, after which the presenter either opens ConsentActivity with the returned sections and
 * the typed ID or shows an error snackbar, first dismissing the keyboard. The loading overlay is
 * shown or hidden whenever the presenter asks.
 */
package io.intrepid.sonde.screens.studyid;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseMvpFragment;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.ConsentSection;
import io.intrepid.sonde.screens.consent.ConsentActivity;
import io.intrepid.sonde.ui.SimpleNavigationLayout;
import io.intrepid.sonde.utils.ViewUtils;

import java.util.ArrayList;

public class StudyIdEntryFragment extends BaseMvpFragment<StudyIdEntryContract.Presenter> implements StudyIdEntryContract.View {

  @BindView(R.id.clear_text_button)
  ImageView clearIdInputView;

  @BindView(R.id.frag_root)
  RelativeLayout rootView;

  @BindView(R.id.study_id_input)
  EditText studyIdEditText;

  @BindView(R.id.nav_layout)
  SimpleNavigationLayout navigationLayout;

  @BindView(R.id.loading_animation)
  FrameLayout loadingAnimation;

  @Override
  protected int getLayoutResourceId() {
    return R.layout.fragment_study_id_entry;
  }

  @NonNull
  @Override
  public StudyIdEntryContract.Presenter createPresenter(PresenterConfiguration configuration) {
    return new StudyIdEntryPresenter(this, configuration);
  }

  @Override
  public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // apply the noise background once the layout has been laid out
    view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Removing the listener first makes the noise background apply a single time; left
        // attached, it would run again on every later layout pass.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        navigationLayout.setNoiseBackground(R.color.noise);
      }
    });

    navigationLayout.setPrimaryText(R.string.submit);
    // Submit starts disabled because no text-change event fires until the field changes, so the
    // presenter has not yet judged the empty field.
    setNavBarEnabled(false);
  }

  @OnTextChanged(R.id.study_id_input)
  public void onStudyIdInputChanged() {
    // The whole field is sent, not the changed span, so the presenter decides from the full text;
    // for example, deleting the last character sends an empty string.
    String currentText = studyIdEditText.getText().toString();
    presenter.onStudyIdInputChanged(currentText);
  }

  @OnClick(R.id.panel_layout)
  public void onSubmitClicked() {
    // Submits whatever the field holds at this moment, untrimmed.
    presenter.onSubmitClicked(studyIdEditText.getText().toString());
  }

  @Override
  public void showClearTextButton(boolean show) {
    if (show) {
      clearIdInputView.setVisibility(View.VISIBLE);
    } else {
      clearIdInputView.setVisibility(View.GONE);
    }
  }

  @Override
  public void setNavBarEnabled(boolean enabled) {
    navigationLayout.setEnabled(enabled);
  }

  @OnClick(R.id.clear_text_button)
  public void clearTextButtonClicked() {
    // Setting empty text fires the text watcher, so the presenter then hides this button and
    // disables submit, just as if the user had deleted everything.
    studyIdEditText.setText("");
  }


  @Override
  public void navigateToConsent(ArrayList<ConsentSection> consentSections, String studyId) {
    startActivity(ConsentActivity.newIntent(getContext(), consentSections, studyId));
  }

  @Override
  public void showErrorMessage(@StringRes int messageId) {
    hideKeyboard();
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

  private void hideKeyboard() {
    // Dismissing the keyboard needs the focused view's window token; with nothing focused, the
    // keyboard is left as it is.
    View view = getActivity().getCurrentFocus();
    if (view != null) {
      InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }
}
