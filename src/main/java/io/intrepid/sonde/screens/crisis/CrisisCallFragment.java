/*
 * Shows the crisis call screen: a description, a panel that dials the hotline and a link that
 * opens the website. On view creation it hands the string resources to CrisisCallPresenter, which
 * joins them and calls back setCrisisCallDescription. Clicks bound in
 * CrisisCallFragment_ViewBinding go through the presenter, which answers with
 * openSuicidePreventionWebsite or callNationalSuicidePreventionHotLine, and these two build and
 * start the intents.
 */
package io.intrepid.sonde.screens.crisis;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseMvpFragment;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class CrisisCallFragment extends BaseMvpFragment<CrisisCallContract.Presenter>
        implements CrisisCallContract.View {

    @BindView(R.id.frag_root) RelativeLayout rootView;
    @BindView(R.id.nav_layout) SimpleNavigationLayout navigationLayout;
    @BindView(R.id.crisis_call_description) TextView crisisCallDescription;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_crisis_call;
    }

    @NonNull
    @Override
    public CrisisCallContract.Presenter createPresenter(PresenterConfiguration configuration) {
        return new CrisisCallPresenter(this, configuration);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so the noise background is applied
                        // once, after the first layout pass, and not on every later layout.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        navigationLayout.setNoiseBackground(R.color.noise);
                    }
                });

        navigationLayout.setPrimaryText(R.string.call_crisis_hotline);

        // crisis_description is formatted with crisis_bold_phrase as its argument, so the phrase
        // is inserted into the text. On this screen the phrase is not styled. The presenter puts
        // hotline_description after it, separated by a blank line.
        presenter.setCrisisCallDescription(getString(R.string.crisis_description,
                getString(R.string.crisis_bold_phrase)), getString(R.string.crisis_hotline_description));
    }

    @OnClick(R.id.crisis_visit_website)
    public void visitWebsiteClicked() {
        presenter.visitWebsiteClicked();
    }

    @OnClick(R.id.panel_layout)
    public void callCrisisHotLineClicked() {
        presenter.callCrisisHotLineClicked();
    }

    @Override
    public void setCrisisCallDescription(String fullDescription) {
        crisisCallDescription.setText(fullDescription);
    }

    @Override
    public void openSuicidePreventionWebsite(String uri) {
        // startActivity throws ActivityNotFoundException if no installed app handles ACTION_VIEW
        // for this URI.
        Intent openBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        startActivity(openBrowser);
    }

    @Override
    public void callNationalSuicidePreventionHotLine(String hotlineNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself. The data must be a tel: URI, which the presenter provides.
        Intent callHotLine = new Intent(Intent.ACTION_DIAL);
        callHotLine.setData(Uri.parse(hotlineNumber));
        startActivity(callHotLine);
    }
}
