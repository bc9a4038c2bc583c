/*
 * Screen fragment offering two ways to reach a crisis service: tapping the panel opens a messaging
 * app, and tapping the website link opens a browser. Each click goes to the presenter. The
 * presenter answers by calling back openCrisisTextlineWeb or textCrisisTextline with the target
 * URI. The fragment turns that URI into an ACTION_VIEW intent and starts it.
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

import butterknife.BindView;
import butterknife.OnClick;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseMvpFragment;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class CrisisTextFragment extends BaseMvpFragment<CrisisTextContract.Presenter> implements CrisisTextContract.View {

    @BindView(R.id.frag_root)
    RelativeLayout rootView;

    @BindView(R.id.nav_layout)
    SimpleNavigationLayout navigationLayout;

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener removes itself on its first call, so the noise background is set once,
        // after the first layout pass, and not during onViewCreated itself.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                navigationLayout.setNoiseBackground(R.color.noise);
            }
        });
        // This runs right away, unlike the background, which waits for layout.
        navigationLayout.setPrimaryText(R.string.crisis_text);
    }

    @NonNull
    @Override
    public CrisisTextContract.Presenter createPresenter(PresenterConfiguration configuration) {
        return new CrisisTextPresenter(this, configuration);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_crisis_text;
    }

    @OnClick(R.id.panel_layout)
    public void textCrisisTextlineClicked() {
        presenter.textCrisisTextlineClicked();
    }

    @OnClick(R.id.crisis_text_website)
    public void openCrisisTextLineWebClicked() {
        presenter.openCrisisTextlineWebClicked();
    }

    @Override
    public void openCrisisTextlineWeb(String crisisTextlineWeb) {
        Intent openBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(crisisTextlineWeb));
        startActivity(openBrowser);
    }

    /**
     * ACTION_VIEW with an sms: URI lets the system choose a messaging app; the URI itself comes
     * from the presenter's constant.
     */
    @Override
    public void textCrisisTextline(String crisisTextLine) {
        Intent sendSMS = new Intent(Intent.ACTION_VIEW);
        sendSMS.setData(Uri.parse(crisisTextLine));
        startActivity(sendSMS);
    }
}
