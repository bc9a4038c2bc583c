/*
 * Connects a ConsentFragment to its inflated layout. The constructor looks up each required view
 * by id, checks its type and assigns it to the matching fragment field. It also attaches click
 * listeners that forward to the fragment's checkbox, continue and four panel handlers. The clicked
 * views are kept in private fields so that unbind can detach their listeners after nulling the
 * fragment fields, leaving neither side referencing the other. Unbind may run only once per
 * binding.
 */
package io.intrepid.sonde.screens.consent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;
import io.intrepid.sonde.ui.ButtonNavigationLayout;

public class ConsentFragment_ViewBinding<T extends ConsentFragment> implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Views that received click listeners, held only so unbind can remove those listeners.
   */
  private View viewButtonNavLayout;

  private View viewWithdrawingLayout;

  private View viewConsentCheckbox;

  private View viewResearchDataLayout;

  private View viewPrivacyRightsLayout;

  private View viewRiskBenefitsLayout;

  @UiThread
  public ConsentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field or method that needed it.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.frag_root, "field 'rootView'", RelativeLayout.class);
    target.researchDataLayoutNoise = Utils.findRequiredViewAsType(source, R.id.research_data_layout_noise, "field 'researchDataLayoutNoise'", ImageView.class);
    target.privacyRightsLayoutNoise = Utils.findRequiredViewAsType(source, R.id.privacy_rights_layout_noise, "field 'privacyRightsLayoutNoise'", ImageView.class);
    target.riskBenefitsLayoutNoise = Utils.findRequiredViewAsType(source, R.id.risk_benefits_layout_noise, "field 'riskBenefitsLayoutNoise'", ImageView.class);
    target.withdrawingLayoutNoise = Utils.findRequiredViewAsType(source, R.id.withdrawing_layout_noise, "field 'withdrawingLayoutNoise'", ImageView.class);
    target.researchTitle = Utils.findRequiredViewAsType(source, R.id.research_title, "field 'researchTitle'", TextView.class);
    target.researchExcerpt = Utils.findRequiredViewAsType(source, R.id.research_detail, "field 'researchExcerpt'", TextView.class);
    target.privacyTitle = Utils.findRequiredViewAsType(source, R.id.privacy_rights_title, "field 'privacyTitle'", TextView.class);
    target.privacyExcerpt = Utils.findRequiredViewAsType(source, R.id.privacy_rights_detail, "field 'privacyExcerpt'", TextView.class);
    target.riskTitle = Utils.findRequiredViewAsType(source, R.id.risk_benefits_title, "field 'riskTitle'", TextView.class);
    target.riskExcerpt = Utils.findRequiredViewAsType(source, R.id.risk_benefits_detail, "field 'riskExcerpt'", TextView.class);
    target.withdrawingTitle = Utils.findRequiredViewAsType(source, R.id.withdrawing_title, "field 'withdrawingTitle'", TextView.class);
    target.withdrawingExcerpt = Utils.findRequiredViewAsType(source, R.id.withdrawing_detail, "field 'withdrawingExcerpt'", TextView.class);
    // The checkbox and the navigation layout serve as both field and click target, so each is
    // found once and then cast, instead of using the one-step typed lookup for plain fields.
    view = Utils.findRequiredView(source, R.id.consent_checkbox, "field 'consentCheckbox' and method 'consentCheckboxClicked'");
    target.consentCheckbox = Utils.castView(view, R.id.consent_checkbox, "field 'consentCheckbox'", CheckBox.class);
    viewConsentCheckbox = view;
    // Debouncing listeners drop repeat clicks that arrive in quick succession, so a double tap
    // does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.consentCheckboxClicked();
      }
    });
    // A click anywhere on the navigation layout triggers continueButtonClicked, the same view that
    // setContinueButtonEnabled in the fragment toggles.
    view = Utils.findRequiredView(source, R.id.button_nav_layout, "field 'buttonNavLayout' and method 'continueButtonClicked'");
    target.buttonNavLayout = Utils.castView(view, R.id.button_nav_layout, "field 'buttonNavLayout'", ButtonNavigationLayout.class);
    viewButtonNavLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueButtonClicked();
      }
    });
    // loadingAnimation has no click handler, so it uses the typed lookup directly.
    target.loadingAnimation = Utils.findRequiredViewAsType(source, R.id.loading_animation, "field 'loadingAnimation'", FrameLayout.class);
    // The panels are bound only for clicks, so no fragment field is set for them.
    view = Utils.findRequiredView(source, R.id.research_data_layout, "method 'expandResearchInfo'");
    viewResearchDataLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandResearchInfo();
      }
    });
    // The privacy, risk and withdrawing panels follow the same pattern, each forwarding to its own
    // expand handler.
    view = Utils.findRequiredView(source, R.id.privacy_rights_layout, "method 'expandPrivacyInfo'");
    viewPrivacyRightsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandPrivacyInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.risk_benefits_layout, "method 'expandRiskInfo'");
    viewRiskBenefitsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandRiskInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawing_layout, "method 'expandWithdrawingInfo'");
    viewWithdrawingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandWithdrawingInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Nulling the fields releases the views from the fragment, so the view hierarchy can be
    // collected after the fragment's view is destroyed.
    target.rootView = null;
    target.researchDataLayoutNoise = null;
    target.privacyRightsLayoutNoise = null;
    target.riskBenefitsLayoutNoise = null;
    target.withdrawingLayoutNoise = null;
    target.researchTitle = null;
    target.researchExcerpt = null;
    target.privacyTitle = null;
    target.privacyExcerpt = null;
    target.riskTitle = null;
    target.riskExcerpt = null;
    target.withdrawingTitle = null;
    target.withdrawingExcerpt = null;
    target.consentCheckbox = null;
    target.buttonNavLayout = null;
    target.loadingAnimation = null;

    // Removing the listeners drops the listener objects that capture target, so the views no
    // longer hold the fragment.
    viewConsentCheckbox.setOnClickListener(null);
    viewConsentCheckbox = null;
    viewButtonNavLayout.setOnClickListener(null);
    viewButtonNavLayout = null;
    viewResearchDataLayout.setOnClickListener(null);
    viewResearchDataLayout = null;
    viewPrivacyRightsLayout.setOnClickListener(null);
    viewPrivacyRightsLayout = null;
    viewRiskBenefitsLayout.setOnClickListener(null);
    viewRiskBenefitsLayout = null;
    viewWithdrawingLayout.setOnClickListener(null);
    viewWithdrawingLayout = null;

    // Cleared last, so a later unbind hits the check above.
    this.target = null;
  }
}
