/*
 * Shows four consent sections, each a title and body pair in bound TextViews. On view creation the
 * fragment asks its presenter to load the sections. The presenter answers by calling the four
 * setters below. Separately, the fragment waits for the first global layout pass, when the image
 * has been measured, before it paints a noise background onto it.
 */
package io.intrepid.sonde.screens.settings;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseMvpFragment;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.utils.ViewUtils;

public class ReviewConsentFragment extends BaseMvpFragment<ReviewConsentContract.Presenter> implements ReviewConsentContract.View {
    @BindView(R.id.frag_root)
    FrameLayout rootView;

    @BindView(R.id.settings_review_consent_noise)
    ImageView reviewConsentNoise;

    @BindView(R.id.review_consent_privacy_title)
    TextView reviewConsentPrivacyTitle;
    @BindView(R.id.review_consent_researh_data_title)
    TextView reviewConsentResearchDataTitle;
    @BindView(R.id.review_consent_privacy_body)
    TextView reviewConsentPrivacyBody;
    @BindView(R.id.review_consent_research_data_body)
    TextView reviewConsentResearchDataBody;

    @BindView(R.id.review_consent_risk_title)
    TextView reviewConsentRiskTitle;
    @BindView(R.id.review_consent_risk_body)
    TextView reviewConsentRiskBody;

    @BindView(R.id.review_consent_withdraw_title)
    TextView reviewConsentWithdrawTitle;
    @BindView(R.id.review_consent_withdraw_body)
    TextView reviewConsentWithdrawBody;

    @NonNull
    @Override
    public ReviewConsentContract.Presenter createPresenter(PresenterConfiguration presenterConfiguration) {
        // The presenter gets this fragment as its view, so its setter calls land on the fields
        // below.
        return new ReviewConsentPresenter(this, presenterConfiguration);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener captures the view parameter, and it reads reviewConsentNoise only when
        // layout finishes.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the noise is painted once and not on every
                // later layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewUtils.setNoiseBackground(reviewConsentNoise, R.color.noise);
            }
        });

        // The presenter calls the setters during this call, so the bound TextViews must already be
        // assigned when this line runs.
        presenter.retrieveReviewConsentInfo();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_review_consent;
    }

    /**
     * A section whose sort id the presenter never reports keeps whatever text the layout gave it.
     */
    @Override
    public void setResearchDataInfo(String title, String body) {
        reviewConsentResearchDataTitle.setText(title);
        reviewConsentResearchDataBody.setText(body);
    }

    @Override
    public void setPrivacyInfo(String title, String body) {
        reviewConsentPrivacyTitle.setText(title);
        reviewConsentPrivacyBody.setText(body);
    }

    @Override
    public void setRiskInfo(String title, String body) {
        reviewConsentRiskTitle.setText(title);
        reviewConsentRiskBody.setText(body);
    }

    @Override
    public void setWithdrawInfo(String title, String body) {
        reviewConsentWithdrawTitle.setText(title);
        reviewConsentWithdrawBody.setText(body);
    }
}
