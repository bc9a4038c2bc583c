/*
 * Shows one onboarding page: an image, a title, detail text and a vertical two-color gradient,
 * each chosen by a resource id that newInstance stores in the fragment's arguments. onCreateView
 * inflates and binds the views. onViewCreated reads the arguments, applies them, and waits for the
 * first layout pass before setting the noise overlay. Keeping the ids in arguments lets the
 * framework recreate the fragment with the same content.
 */
package io.intrepid.sonde.screens.onboarding;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.intrepid.sonde.R;
import io.intrepid.sonde.utils.ViewUtils;

public class OnboardingFragment extends Fragment {
    /**
     * Bundle keys: newInstance writes each one and onViewCreated reads it back, so both sides must
     * use the same constant.
     */
    private static final String ARG_IMAGE_RESOURCE = "imgResource";
    private static final String ARG_TITLE_RESOURCE = "titleResource";
    private static final String ARG_DETAIL_TEXT_RESOURCE = "detailTextResource";
    private static final String ARG_TOP_COLOR_RESOURCE = "topColorResource";
    private static final String ARG_BOTTOM_COLOR_RESOURCE = "bottomColorResource";

    @BindView(R.id.main_container)
    FrameLayout mainLayout;

    @BindView(R.id.content_layout)
    View contentLayout;

    @BindView(R.id.onboarding_img)
    ImageView welcomeImage;

    @BindView(R.id.onboarding_title_text_view)
    TextView welcomeTitle;

    @BindView(R.id.onboarding_detail_text_view)
    TextView welcomeDetailText;

    @BindView(R.id.noise)
    ImageView noiseView;


    /**
     * All parameters are resource ids, not resolved values; setBackgroundColor resolves the colors
     * later against the fragment's context.
     */
    public static OnboardingFragment newInstance(int imgResource,
                                                 int title, int detailText,
                                                 @ColorRes int topColor,
                                                 @ColorRes int bottomColor) {
        OnboardingFragment fragment = new OnboardingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE_RESOURCE, imgResource);
        args.putInt(ARG_TITLE_RESOURCE, title);
        args.putInt(ARG_DETAIL_TEXT_RESOURCE, detailText);
        args.putInt(ARG_TOP_COLOR_RESOURCE, topColor);
        args.putInt(ARG_BOTTOM_COLOR_RESOURCE, bottomColor);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_onboarding, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the fragment was created through newInstance; without arguments, data is null
        // and the reads below fail.
        Bundle data = getArguments();

        // Bundle.getInt returns 0 for a missing key, so an unset id arrives here as 0.
        int imgResource = data.getInt(ARG_IMAGE_RESOURCE);
        int titleResource = data.getInt(ARG_TITLE_RESOURCE);
        int detailTextResource = data.getInt(ARG_DETAIL_TEXT_RESOURCE);
        int topColorResource = data.getInt(ARG_TOP_COLOR_RESOURCE);
        int bottomColorResource = data.getInt(ARG_BOTTOM_COLOR_RESOURCE);


        ViewUtils.addStatusBarPadding(getContext(), contentLayout);
        // Bottom comes first, then top, matching the parameter order of
        // setBackgroundColor(colorBottom, colorTop).
        setBackgroundColor(bottomColorResource, topColorResource);

        welcomeImage.setImageResource(imgResource);

        welcomeTitle.setText(titleResource);

        welcomeDetailText.setText(detailTextResource);

        // The listener removes itself on its first call, so the noise is set once, after
        // mainLayout has been laid out. Left registered, it would run again on every later layout
        // pass.
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mainLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewUtils.setNoiseBackground(noiseView, R.color.noise);
            }
        });
    }

    /**
     * Needs the fragment attached, because getContext() is used to resolve both color ids.
     */
    public void setBackgroundColor(int colorBottom, int colorTop) {
        // Order matters: with BOTTOM_TOP the first color is drawn at the bottom edge and the last
        // at the top. For example, topColor A and bottomColor B give the array {B, A}, so B sits
        // at the bottom and A at the top.
        int[] colorArray = {ContextCompat.getColor(getContext(), colorBottom),
                ContextCompat.getColor(getContext(), colorTop)};


        GradientDrawable gradientBackground = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP, colorArray);
        mainLayout.setBackground(gradientBackground);
    }
}
