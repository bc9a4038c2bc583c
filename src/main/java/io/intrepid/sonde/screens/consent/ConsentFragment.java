/*
 * Shows the four consent sections, the agreement checkbox and a continue button, acting as the
 * passive view for a ConsentPresenter. Its arguments supply the section list and study id, and
 * onViewCreated hands the sections to the presenter. The host activity is captured in onAttach as
 * the listener the presenter receives for panel taps. Clicks on the checkbox, the continue button
 * and the four panels are forwarded to the presenter. The view methods it may call back fill in
 * section text, enable continue, show errors or alerts, or start the sign-up or home screen. The
 * acknowledged flag survives recreation through the saved instance state.
 */
package io.intrepid.sonde.screens.consent;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseMvpFragment;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.ConsentSection;
import io.intrepid.sonde.screens.home.HomeActivity;
import io.intrepid.sonde.screens.name.NameActivity;
import io.intrepid.sonde.ui.ButtonNavigationLayout;
import io.intrepid.sonde.utils.ViewUtils;

import java.util.ArrayList;

/**
 * Shows consent information (including the ability to expand for
 * additional information) and asks
 * user to agree to consent before joining the research study.
 */


public class ConsentFragment extends BaseMvpFragment<ConsentContract.Presenter> implements
        ConsentContract.View {


    @BindView(R.id.frag_root) RelativeLayout rootView;
    @BindView(R.id.loading_animation) FrameLayout loadingAnimation;
    @BindView(R.id.research_data_layout_noise) ImageView researchDataLayoutNoise;
    @BindView(R.id.privacy_rights_layout_noise) ImageView privacyRightsLayoutNoise;
    @BindView(R.id.risk_benefits_layout_noise) ImageView riskBenefitsLayoutNoise;
    @BindView(R.id.withdrawing_layout_noise) ImageView withdrawingLayoutNoise;

    @BindView(R.id.research_title) TextView researchTitle;
    @BindView(R.id.research_detail) TextView researchExcerpt;

    @BindView(R.id.privacy_rights_title) TextView privacyTitle;
    @BindView(R.id.privacy_rights_detail) TextView privacyExcerpt;

    @BindView(R.id.risk_benefits_title) TextView riskTitle;
    @BindView(R.id.risk_benefits_detail) TextView riskExcerpt;

    @BindView(R.id.withdrawing_title) TextView withdrawingTitle;
    @BindView(R.id.withdrawing_detail) TextView withdrawingExcerpt;

    @BindView(R.id.consent_checkbox) CheckBox consentCheckbox;
    @BindView(R.id.button_nav_layout) ButtonNavigationLayout buttonNavLayout;

    /**
     * Set in onAttach from the host context and passed to the presenter so panel taps reach the
     * activity.
     */
    PanelSelectedListener panelSelectedListener;


    /**
     * Bundle key for the presenter's acknowledged flag, written in onSaveInstanceState and read in
     * onViewCreated.
     */
    private static final String STATE_CONSENT_ACKNOWLEDGED = "consentAcknowledged";


    /**
     * Stores the sections and study id as fragment arguments so they are restored with the
     * fragment after recreation; the keys must match those read in onViewCreated and
     * continueButtonClicked.
     */
    public static ConsentFragment newInstance(ArrayList<ConsentSection>
            consentSections, String studyId) {
        ConsentFragment consentFragment = new ConsentFragment();
        Bundle consentBundle = new Bundle();
        consentBundle.putParcelableArrayList("extra_consent_sections", consentSections);
        consentBundle.putString("study_id", studyId);
        consentFragment.setArguments(consentBundle);
        return consentFragment;
    }


    @Override
    public void setLoadingUiVisible(boolean visible) {
        if (visible) {
            loadingAnimation.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
            loadingAnimation.setVisibility(View.GONE);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement PanelSelectedListener;
        // ConsentActivity does.
        this.panelSelectedListener = (PanelSelectedListener) context;
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_consent;
    }


    @NonNull
    @Override
    public ConsentContract.Presenter createPresenter(PresenterConfiguration
                                                             presenterConfiguration) {
        // Uses panelSelectedListener, so this must run after onAttach or the presenter receives
        // null.
        return new ConsentPresenter(this, presenterConfiguration, panelSelectedListener);
    }


    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<ConsentSection> consentSections = getArguments().getParcelableArrayList
                ("extra_consent_sections");
        // Sections are read from the arguments on every view creation, including after recreation,
        // so the presenter gets them again each time.
        presenter.setConsentSections(consentSections);
        buttonNavLayout.setPrimaryText(R.string.continue_text);
        setToolbarTitle(R.string.consent);
        if (savedInstanceState != null) {
            // Defaults to false if the key is absent; on a fresh start nothing is passed and the
            // presenter keeps its own initial value.
            presenter.setConsentAcknowledged(
                    savedInstanceState.getBoolean(STATE_CONSENT_ACKNOWLEDGED, false));
        }

        // Deferred to the first global layout pass, when the views have been measured. The
        // listener removes itself first, so the noise backgrounds are set once rather than on
        // every later layout.
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        ViewUtils.setNoiseBackground(researchDataLayoutNoise, R.color.noise);
                        ViewUtils.setNoiseBackground(privacyRightsLayoutNoise, R.color.noise);
                        ViewUtils.setNoiseBackground(riskBenefitsLayoutNoise, R.color.noise);
                        ViewUtils.setNoiseBackground(withdrawingLayoutNoise, R.color.noise);
                        buttonNavLayout.setNoiseBackground(R.color.noise);
                    }
                });
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_CONSENT_ACKNOWLEDGED, presenter.getConsentAcknowledged());
    }


    private void setToolbarTitle(@StringRes int textRes) {
        // Assumes the host is an AppCompatActivity; the action bar may be absent, hence the null
        // check.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(textRes);
        }
    }


    @Override
    public void showResearchSectionUi(String sectionTitle, String excerpt) {
        researchTitle.setText(sectionTitle);
        researchExcerpt.setText(excerpt);
    }


    @Override
    public void showPrivacySectionUi(String sectionTitle, String excerpt) {
        privacyTitle.setText(sectionTitle);
        privacyExcerpt.setText(excerpt);
    }


    @Override
    public void showRiskSectionUi(String sectionTitle, String excerpt) {
        riskTitle.setText(sectionTitle);
        riskExcerpt.setText(excerpt);
    }


    @Override
    public void showWithdrawingSectionUi(String sectionTitle, String excerpt) {
        withdrawingTitle.setText(sectionTitle);
        withdrawingExcerpt.setText(excerpt);
    }


    @Override
    public void setContinueButtonEnabled(boolean enabled) {
        // Enables or disables the whole navigation layout, which is also the continue click
        // target.
        buttonNavLayout.setEnabled(enabled);
    }


    @Override
    public void setConsentCheckboxChecked(boolean checked) {
        consentCheckbox.setChecked(checked);
    }


    @Override
    public void continueToSignUp() {
        startActivity(NameActivity.newIntent(getContext()));
    }


    @Override
    public void continueToHome() {
        startActivity(HomeActivity.newIntent(getContext(), 1));
    }


    @Override
    public void showErrorMessage(int messageId) {
        // Anchored on the fragment's root layout and tinted with the error background before
        // showing.
        final Snackbar snackbar = Snackbar.make(rootView, messageId, Snackbar.LENGTH_SHORT);
        ViewUtils.setSnackbarBackgroundColor(snackbar, R.color.error_bg);
        snackbar.show();
    }


    @Override
    public void showConsentUpdatedAlert() {
        // The OK handler is empty because a positive button dismisses the dialog on its own.
        new AlertDialog.Builder(getActivity(), R.style.AlertDialog)
                .setMessage(R.string.alert_new_consent_agreement)
                .setPositiveButton(
                        R.string.common_ok, (dialog, which) -> {
                        })
                .show();
    }


    @OnClick(R.id.consent_checkbox)
    public void consentCheckboxClicked() {
        // Reads isChecked after the tap, when the CheckBox has already toggled, so the presenter
        // gets the new state.
        presenter.consentCheckboxClicked(consentCheckbox.isChecked());
    }


    @OnClick(R.id.button_nav_layout)
    public void continueButtonClicked() {
        // The study id is read from the arguments on each click and may be null if none was
        // supplied.
        String studyId = getArguments().getString("study_id");
        presenter.continueButtonClicked(studyId);
    }


    @OnClick(R.id.research_data_layout)
    public void expandResearchInfo() {
        // Panel indices 0 to 3 map to research, privacy rights, risks and benefits, and
        // withdrawing, in that order, matching the contract's expandConsentPanel indices.
        presenter.expandConsentPanel(0);
    }


    @OnClick(R.id.privacy_rights_layout)
    public void expandPrivacyInfo() {
        presenter.expandConsentPanel(1);
    }


    @OnClick(R.id.risk_benefits_layout)
    public void expandRiskInfo() {
        presenter.expandConsentPanel(2);
    }


    @OnClick(R.id.withdrawing_layout)
    public void expandWithdrawingInfo() {
        presenter.expandConsentPanel(3);
    }


    /**
     * Implemented by the host activity to show the full text of a tapped section.
     */
    public interface PanelSelectedListener {

        void onPanelSelected(String sectionTitle, String expandedInfo);
    }
}
