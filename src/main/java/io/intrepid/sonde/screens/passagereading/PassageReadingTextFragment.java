/*
 * Shows one page of the passage. newInstance puts the page text into the argument bundle under
 * ARG_PASSAGE. Once the view from passage_reading_text_layout exists, the text is read back and
 * set on the bound TextView.
 */
package io.intrepid.sonde.screens.passagereading;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFragment;

public class PassageReadingTextFragment extends BaseFragment {
    public static final String ARG_PASSAGE = "passage";

    @BindView(R.id.passage_reading_text)
    TextView passageReadingTextView;

    public static PassageReadingTextFragment newInstance(String pageContent) {
        PassageReadingTextFragment passageReadingTextFragment = new PassageReadingTextFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PASSAGE, pageContent);
        passageReadingTextFragment.setArguments(args);
        return passageReadingTextFragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.passage_reading_text_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The text is read from the arguments rather than a field, so a fragment recreated by the
        // pager after a restore still shows its own page.
        String passageReadingText = getArguments().getString(ARG_PASSAGE);
        passageReadingTextView.setText(passageReadingText);
    }
}
