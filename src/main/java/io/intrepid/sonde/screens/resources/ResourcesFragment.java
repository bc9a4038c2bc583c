/*
 * Shows the resources screen: two lists of tappable resource panels plus two crisis-center
 * options. The presenter pushes each resource in through addMoreInfoResource or
 * addCommunityResource, and this class builds a panel of headline and body text for it. Clicking a
 * panel hands its url back to the presenter, which returns it through openResourceWeb to be opened
 * with an ACTION_VIEW intent. The crisis options send their own view ids to the presenter, which
 * answers with startCrisisCall or startCrisisText.
 */
package io.intrepid.sonde.screens.resources;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameFragment;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.screens.crisis.CrisisCallActivity;
import io.intrepid.sonde.screens.crisis.CrisisTextActivity;
import io.intrepid.sonde.utils.ViewUtils;

public class ResourcesFragment extends BaseFrameFragment<ResourcesContract.Presenter> implements ResourcesContract.View {

    /**
     * The three noise image views only receive a background in onLayout and are not otherwise
     * used.
     */
    @BindView(R.id.resources_more_information_noise)
    ImageView resourcesMoreInformationNoise;

    @BindView(R.id.resources_community_noise)
    ImageView resourcesCommunityNoise;

    @BindView(R.id.resources_crisis_center_noise)
    ImageView resourcesCrisisCenterNoise;

    /**
     * Containers that the add*Resource methods append panels to, in the order the presenter
     * reports them.
     */
    @BindView(R.id.resources_more_info_linear_layout)
    LinearLayout moreInfoLinearLayout;

    @BindView(R.id.resources_community_linear_layout)
    LinearLayout communityLinearLayout;

    public static ResourcesFragment newInstance() {
        return new ResourcesFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_resources;
    }

    @NonNull
    @Override
    public ResourcesPresenter createPresenter(PresenterConfiguration configuration) {
        return new ResourcesPresenter(this, configuration);
    }

    @Override
    protected int[] getBackgroundColors() {
        return new int[]{R.color.pale_teal, R.color.greeny_blue};
    }

    @Override
    public void onLayout() {
        super.onLayout();
        // All three sections get the same noise colour after the base layout step.
        ViewUtils.setNoiseBackground(resourcesMoreInformationNoise, R.color.noise);
        ViewUtils.setNoiseBackground(resourcesCommunityNoise, R.color.noise);
        ViewUtils.setNoiseBackground(resourcesCrisisCenterNoise, R.color.noise);
    }

    @OnClick(R.id.crisis_center_suicide_prevention)
    public void onSuicidePreventionClicked() {
        // Sends the view id itself, so the presenter's switch must list these same ids.
        presenter.onResourcesOptionClicked(R.id.crisis_center_suicide_prevention);
    }

    @OnClick(R.id.crisis_center_crisis_text_line)
    public void onTextLineClicked() {
        presenter.onResourcesOptionClicked(R.id.crisis_center_crisis_text_line);
    }

    @Override
    public void openResourceWeb(String uri) {
        // Uri.parse does not validate the string, and if no installed app handles the resulting
        // intent, startActivity throws ActivityNotFoundException.
        Intent resourcePage = new Intent(Intent.ACTION_VIEW);
        resourcePage.setData(Uri.parse(uri));
        startActivity(resourcePage);
    }

    @Override
    public void startCrisisCall() {
        // Uses the host activity as the context, so the fragment must be attached when this is
        // called.
        startActivity(CrisisCallActivity.newIntent(getActivity()));
    }

    @Override
    public void startCrisisText() {
        startActivity(CrisisTextActivity.newIntent(getActivity()));
    }

    @Override
    public void addMoreInfoResource(String headline, String body, String url) {
        moreInfoLinearLayout.addView(populateLinearLayout(headline, body, url));
    }

    @Override
    public void addCommunityResource(String headline, String body, String url) {
        communityLinearLayout.addView(populateLinearLayout(headline, body, url));
    }

    private LinearLayout populateLinearLayout(String headline, String body, String url) {
        // Inflated with no parent, so layout attributes on the root element are not applied; the
        // parent's addView supplies default params.
        LinearLayout newLayout = (LinearLayout) View.inflate(getActivity(), R.layout.resources_panel_linear_layout, null);

        // Inflated against newLayout with attach set to false, so the params suit a LinearLayout,
        // and then added below in headline-then-body order.
        TextView panelHeadline = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.resources_headline_text, newLayout, false);

        TextView panelBody = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.resources_body_text, newLayout, false);

        panelHeadline.setText(headline);
        panelBody.setText(body);
        newLayout.addView(panelHeadline);
        newLayout.addView(panelBody);

        // The lambda captures this panel's url, so each panel reports its own link to the
        // presenter.
        newLayout.setOnClickListener((view) -> presenter.onWebResourceClicked(url));
        return newLayout;
    }

}
