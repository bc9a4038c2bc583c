/*
 * Runs the consent screen. It maps the four consent sections from the server onto fixed slots and
 * shows them. A checkbox flag gates the continue button. On continue, it takes one of three paths:
 * it confirms a pending consent update and goes home, it sends the user to sign-up, or, for a
 * logged-in user, it joins the group for the access code and then refreshes the stored version.
 * The stored user settings from the base presenter are shared with the rest of the app, and the
 * view is driven only through the contract calls.
 */
package io.intrepid.sonde.screens.consent;

import android.support.annotation.NonNull;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.ConsentSection;
import io.intrepid.sonde.models.EditGroupRequestBody;
import io.intrepid.sonde.models.PayloadResponseWrapper;
import io.intrepid.sonde.models.SondeUser;
import io.intrepid.sonde.models.UserGroup;
import io.intrepid.sonde.models.Version;
import io.intrepid.sonde.rest.SondeApiUtils;
import io.intrepid.sonde.utils.RxUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

class ConsentPresenter extends BasePresenter<ConsentContract.View> implements ConsentContract.Presenter {

    /**
     * Slots filled by setConsentSections from each section's sort id (0 to 3); expandConsentPanel
     * reads them back by the same index.
     */
    private ConsentSection researchSection;
    private ConsentSection privacySection;
    private ConsentSection riskSection;
    private ConsentSection withdrawingSection;
    /**
     * Receives the title and expanded flag of the panel the user picks; the presenter does not
     * track which panel is open.
     */
    private ConsentFragment.PanelSelectedListener panelSelectedListener;

    /**
     * Mirrors the checkbox; configureUi pushes it to both the checkbox and the continue button so
     * the two never disagree.
     */
    private boolean consentAcknowledged;
    /**
     * Limits the "consent updated" alert to once per presenter, even if onViewCreated runs again
     * while the update is still pending.
     */
    private boolean updateAlertSeen;

    ConsentPresenter(@NonNull ConsentContract.View view, @NonNull PresenterConfiguration presenterConfiguration, ConsentFragment.PanelSelectedListener panelSelectedListener) {
        super(view, presenterConfiguration);
        this.panelSelectedListener = panelSelectedListener;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        if (userSettings.isConsentUpdatePending() && !updateAlertSeen) {
            updateAlertSeen = true;
            view.showConsentUpdatedAlert();
        }

        // Reapplies the acknowledged state so a recreated view gets back its checkbox and button
        // state.
        configureUi();
    }

    @Override
    public void setConsentSections(ArrayList<ConsentSection> consentSections) {
        // The list must hold a section for each sort id 0 to 3 before the view calls below run.
        // Other ids are ignored, and a later duplicate id replaces an earlier one.
        for (ConsentSection consentSection : consentSections) {
            int sortNum = consentSection.getSortId();
            switch (sortNum) {
                case 0: {
                    researchSection = consentSection;
                    break;
                }
                case 1: {
                    privacySection = consentSection;
                    break;
                }
                case 2: {
                    riskSection = consentSection;
                    break;
                }
                case 3: {
                    withdrawingSection = consentSection;
                    break;
                }
            }
        }
        view.showResearchSectionUi(researchSection.getSectionTitle(), researchSection.getExcerpt());
        view.showPrivacySectionUi(privacySection.getSectionTitle(), privacySection.getExcerpt());
        view.showRiskSectionUi(riskSection.getSectionTitle(), riskSection.getExcerpt());
        view.showWithdrawingSectionUi(withdrawingSection.getSectionTitle(), withdrawingSection.getExcerpt());
    }

    @Override
    public void consentCheckboxClicked(boolean isChecked) {
        setConsentAcknowledged(isChecked);
    }

    @Override
    public void continueButtonClicked(String accessCode) {
        // If a consent update is pending, the user has already joined, so this only clears the
        // flag and goes home. The access code is neither saved nor sent.
        if (userSettings.isConsentUpdatePending()) {
            userSettings.setConsentUpdatePending(false);
            view.continueToHome();
        } else {
            // The code is stored before branching, so the sign-up path can read it from the saved
            // user later.
            saveAccessCode(accessCode);
            if (userSettings.isLoggedIn()) {
                updateUserGroup(accessCode);
            } else {
                view.continueToSignUp();
            }
        }
    }

    @Override
    public void expandConsentPanel(int consentSectionPosition) {
        // The position must be 0 to 3. Any other value leaves this null, and the listener call
        // below dereferences it.
        ConsentSection consentSectionToExpand = null;
        switch (consentSectionPosition) {
            case 0: {
                consentSectionToExpand = researchSection;
                break;
            }
            case 1: {
                consentSectionToExpand = privacySection;
                break;
            }
            case 2: {
                consentSectionToExpand = riskSection;
                break;
            }
            case 3: {
                consentSectionToExpand = withdrawingSection;
                break;
            }
        }
        panelSelectedListener.onPanelSelected(consentSectionToExpand.getSectionTitle(), consentSectionToExpand.getExpanded());
    }

    @Override
    public boolean getConsentAcknowledged() {
        return consentAcknowledged;
    }

    @Override
    public void setConsentAcknowledged(boolean consentAcknowledged) {
        this.consentAcknowledged = consentAcknowledged;
        configureUi();
    }

    private void configureUi() {
        view.setContinueButtonEnabled(consentAcknowledged);
        view.setConsentCheckboxChecked(consentAcknowledged);
    }

    private void updateUserGroup(String accessCode) {
        // Chains two requests. When the group update emits, its payload is discarded and the
        // version is fetched. Thread switching and the loading indicator are applied through the
        // compose steps before subscribing.
        Subscription groupSubscription = RxUtils.zipWithTimer(sondeApi.updateUserGroup(new EditGroupRequestBody(accessCode)))
                .flatMap(new Func1<PayloadResponseWrapper<UserGroup>, Observable<Version>>() {
                    @Override
                    public Observable<Version> call(PayloadResponseWrapper<UserGroup> userGroupPayloadResponseWrapper) {
                        return SondeApiUtils.getVersion(sondeApi, userSettings);
                    }
                })
                .compose(this.<Version>subscribeOnIoObserveOnUi())
                .compose(RxUtils.configureLoadingVisibility(view))
                .subscribe(version -> {
                    userSettings.setVersion(version);
                    // Joining a group resets the recurring-notification flag, presumably so that
                    // notification can fire again for the new group.
                    userSettings.setRecurringNotificationReceived(false);
                    view.continueToHome();
                }, throwable -> {
                    int messageId = R.string.update_group_error_generic;
                    // Only an HTTP 400 gets a specific message ("already in group"). Any other
                    // status, or any error that is not an HTTP error, keeps the generic message.
                    if (throwable instanceof HttpException) {
                        HttpException exception = (HttpException) throwable;
                        switch (exception.code()) {
                            case HttpURLConnection.HTTP_BAD_REQUEST:
                                messageId = R.string.already_in_group;
                                break;
                        }
                    }
                    view.showErrorMessage(messageId);
                });
        // The subscription is kept in the base presenter's shared collection rather than in a
        // local variable.
        subscriptions.add(groupSubscription);
    }

    private void saveAccessCode(String accessCode) {
        SondeUser sondeUser;
        // Reuses the stored user when there is one, so the fields it already has are kept.
        // Otherwise it starts a fresh user; either way the user is written back with the new code.
        if (userSettings.getSondeUser() != null) {
            sondeUser = userSettings.getSondeUser();
        } else {
            sondeUser = new SondeUser();
        }
        sondeUser.setAccessCode(accessCode);
        userSettings.setSondeUser(sondeUser);
    }
}
