package io.intrepid.sonde.screens.settings;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseMvpFragment;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.utils.ViewUtils;

/**
 * Static text about the study, over a noise background.
 */
public class AboutTheStudyFragment extends BaseMvpFragment<AboutTheStudyContract.Presenter> implements AboutTheStudyContract.View {
    @BindView(R.id.frag_root)
    FrameLayout rootView;

    @BindView(R.id.about_this_study_noise)
    ImageView aboutThisStudyNoise;

    @NonNull
    @Override
    public AboutTheStudyContract.Presenter createPresenter(PresenterConfiguration presenterConfiguration) {
        return new AboutTheStudyPresenter(this, presenterConfiguration);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_about_the_study;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The noise is drawn at the measured size, so it waits for the first layout pass. The
        // listener removes itself so it runs once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewUtils.setNoiseBackground(aboutThisStudyNoise, R.color.noise);
            }
        });
    }
}
