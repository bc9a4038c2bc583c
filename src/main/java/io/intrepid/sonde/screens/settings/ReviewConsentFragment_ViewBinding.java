/*
 * Binds the fragment's view fields. The constructor looks up each id in the source view, checks
 * its type and assigns it to the matching target field. unbind nulls those fields and then drops
 * the target, so the fragment no longer references the views. Each instance supports one
 * constructor call followed by at most one unbind.
 */
package io.intrepid.sonde.screens.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class ReviewConsentFragment_ViewBinding<T extends ReviewConsentFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind. Once it is null, the binding counts as cleared.
   */
  protected T target;

  @UiThread
  public ReviewConsentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing or the view has another type. The quoted field name
    // appears in the message, which tells you which binding failed.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.frag_root, "field 'rootView'", FrameLayout.class);
    target.reviewConsentNoise = Utils.findRequiredViewAsType(source, R.id.settings_review_consent_noise, "field 'reviewConsentNoise'", ImageView.class);
    target.reviewConsentPrivacyTitle = Utils.findRequiredViewAsType(source, R.id.review_consent_privacy_title, "field 'reviewConsentPrivacyTitle'", TextView.class);
    // The id is used exactly as the layout declares it, so renaming either side breaks this
    // lookup.
    target.reviewConsentResearchDataTitle = Utils.findRequiredViewAsType(source, R.id.review_consent_researh_data_title, "field 'reviewConsentResearchDataTitle'", TextView.class);
    target.reviewConsentPrivacyBody = Utils.findRequiredViewAsType(source, R.id.review_consent_privacy_body, "field 'reviewConsentPrivacyBody'", TextView.class);
    target.reviewConsentResearchDataBody = Utils.findRequiredViewAsType(source, R.id.review_consent_research_data_body, "field 'reviewConsentResearchDataBody'", TextView.class);
    target.reviewConsentRiskTitle = Utils.findRequiredViewAsType(source, R.id.review_consent_risk_title, "field 'reviewConsentRiskTitle'", TextView.class);
    target.reviewConsentRiskBody = Utils.findRequiredViewAsType(source, R.id.review_consent_risk_body, "field 'reviewConsentRiskBody'", TextView.class);
    target.reviewConsentWithdrawTitle = Utils.findRequiredViewAsType(source, R.id.review_consent_withdraw_title, "field 'reviewConsentWithdrawTitle'", TextView.class);
    target.reviewConsentWithdrawBody = Utils.findRequiredViewAsType(source, R.id.review_consent_withdraw_body, "field 'reviewConsentWithdrawBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the check and the clearing below act on one reference.
    T target = this.target;
    // A second unbind reaches here with a null target and throws, instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every view field bound in the constructor, which ends the fragment's references to the
    // view tree.
    target.rootView = null;
    target.reviewConsentNoise = null;
    target.reviewConsentPrivacyTitle = null;
    target.reviewConsentResearchDataTitle = null;
    target.reviewConsentPrivacyBody = null;
    target.reviewConsentResearchDataBody = null;
    target.reviewConsentRiskTitle = null;
    target.reviewConsentRiskBody = null;
    target.reviewConsentWithdrawTitle = null;
    target.reviewConsentWithdrawBody = null;

    // The target is cleared last, which is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
