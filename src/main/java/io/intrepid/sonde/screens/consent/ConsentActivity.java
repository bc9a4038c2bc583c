/*
 * Hosts the consent flow. The launching intent carries the consent sections and a study id, which
 * the activity hands to a ConsentFragment on first creation. Whenever that fragment reports a
 * tapped panel, the activity swaps in a ConsentExpandedFragment.
 */
package io.intrepid.sonde.screens.consent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameActivity;
import io.intrepid.sonde.models.ConsentSection;

import java.util.ArrayList;

/**
 * Activity container for consent screens.
 */

public class ConsentActivity extends BaseFrameActivity implements ConsentFragment.PanelSelectedListener {


    /**
     * The extra keys used here must match the literal strings read back in onViewCreated below.
     */
    public static Intent newIntent(Context context, ArrayList<ConsentSection>
            consentSections, String studyId) {
        Intent intent = new Intent(context, ConsentActivity.class);
        intent.putParcelableArrayListExtra("extra_consent_sections", consentSections);
        intent.putExtra("study_id", studyId);
        return intent;
    }


    @Override
    protected int[] getBackgroundColors() {
        return new int[]{
                R.color.heather,
                R.color.dark_lavender
        };
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_consent;
    }


    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding it only
        // when there is no saved state avoids stacking a second copy in the container.
        if (savedInstanceState == null) {
            ArrayList<ConsentSection> consentSections = getIntent().
                    getParcelableArrayListExtra("extra_consent_sections");
            String studyId = getIntent().getStringExtra("study_id");
            ConsentFragment fragment = ConsentFragment.newInstance(consentSections, studyId);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }
    }


    @Override
    public void onPanelSelected(String sectionTitle, String expandedInfo) {
        ConsentExpandedFragment fragment = ConsentExpandedFragment.newInstance(sectionTitle, expandedInfo);
        // Replacing the fragment and adding the transaction to the back stack lets the back button
        // return from the expanded text to the consent list.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();

    }
}
