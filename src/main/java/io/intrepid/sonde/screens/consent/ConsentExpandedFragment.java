/*
 * Shows the full text of one consent section, taken from the arguments that newInstance stores.
 * When the view is created, the text goes into the bound text view and the title goes onto the
 * host's action bar. The noise background is drawn once, after the first layout pass.
 */
package io.intrepid.sonde.screens.consent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFragment;
import io.intrepid.sonde.utils.ViewUtils;

/**
 * Full text of one consent section. Its title goes to the action bar, which ConsentFragment resets
 * when Back returns to it.
 */
public class ConsentExpandedFragment extends BaseFragment {

    private static final String ARG_SECTION_TITLE = "sectionTitle";
    private static final String ARG_EXPANDED_INFO = "expandedInfo";

    @BindView(R.id.noise)
    ImageView noiseView;

    @BindView(R.id.expanded_text_container)
    TextView expandedTextView;

    /**
     * The values go into the arguments bundle rather than into fields, so they survive when the
     * system recreates the fragment through its no-arg constructor.
     */
    public static ConsentExpandedFragment newInstance(String sectionTitle, String expandedInfo) {
        ConsentExpandedFragment fragment = new ConsentExpandedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SECTION_TITLE, sectionTitle);
        args.putString(ARG_EXPANDED_INFO, expandedInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_consent_expanded;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments is non-null only for fragments built through newInstance.
        expandedTextView.setText(getArguments().getString(ARG_EXPANDED_INFO));
        // The host must be an AppCompatActivity, or this cast throws. A host without a support
        // action bar simply keeps its own title.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getArguments().getString(ARG_SECTION_TITLE));
        }

        // The noise is drawn at the measured size, so it waits for the first layout pass.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the noise is drawn once and
                // not again on every later layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewUtils.setNoiseBackground(noiseView, R.color.noise);
            }
        });
    }
}
