/*
 * Shows the crisis prompt with one phrase in bold, plus buttons to dial the hotline or decline. On
 * view creation it sends the formatted description and the phrase to CrisisPresenter, which finds
 * the phrase and calls back boldCrisisDescription. Clicks bound in CrisisFragment_ViewBinding go
 * to the presenter. The presenter answers with a dialer intent or navigateBack, which finishes the
 * host activity with RESULT_OK.
 */
package io.intrepid.sonde.screens.crisis;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseMvpFragment;
import io.intrepid.sonde.base.PresenterConfiguration;

public class CrisisFragment extends BaseMvpFragment<CrisisContract.Presenter> implements CrisisContract.View {

    @BindView(R.id.crisis_description) TextView crisisDescription;

    public static CrisisFragment newInstance() {
        return new CrisisFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_crisis;
    }

    @NonNull
    @Override
    public CrisisContract.Presenter createPresenter(PresenterConfiguration configuration) {
        return new CrisisPresenter(this, configuration);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // crisis_bold_phrase is used twice: once as the format argument that puts it into the
        // description, and once as the text the presenter searches for. This ensures the bold
        // range covers the inserted phrase.
        presenter.setCrisisDescription(getString(R.string.crisis_description,
                getString(R.string.crisis_bold_phrase)), getString(R.string.crisis_bold_phrase));
    }

    @OnClick(R.id.crisis_hot_line)
    public void callCrisisHotLineClicked() {
        presenter.callCrisisHotLineClicked();
    }

    @OnClick(R.id.crisis_no_thanks)
    public void noThanksClicked() {
        presenter.noThanksClicked();
    }

    @Override
    public void callNationalSuicidePreventionHotLine(String hotlineNumber) {
        Intent callHotLine = new Intent(Intent.ACTION_DIAL);
        callHotLine.setData(Uri.parse(hotlineNumber));
        startActivity(callHotLine);
    }

    @Override
    public void boldCrisisDescription(String fullCrisisDescription, int startPosition, int endPosition) {
        SpannableStringBuilder boldedCrisisDescription =
                new SpannableStringBuilder(fullCrisisDescription);
        // setSpan needs 0 <= start <= end <= length and throws IndexOutOfBoundsException
        // otherwise, including when start is -1. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge of the span from becoming bold.
        boldedCrisisDescription.setSpan(new StyleSpan(Typeface.BOLD), startPosition, endPosition,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        crisisDescription.setText(boldedCrisisDescription);
    }

    @Override
    public void navigateBack() {
        // The result is set before finish so that the activity that started this one receives
        // RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
