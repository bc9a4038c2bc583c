/*
 * Shows the gender step as a spinner of fixed choices plus a prompt, with a text field for a
 * custom entry and a navigation bar whose Next action is enabled only once a choice exists. Every
 * user event is forwarded to a GenderPresenter, which decides the mode and calls back through the
 * view methods to swap layouts, toggle the clear button and navigate. The current mode is saved as
 * an enum ordinal and handed back to the presenter at the end of onViewCreated. With no saved
 * state the presenter receives null.
 */
package io.intrepid.sonde.screens.gender;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.transition.TransitionManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseMvpFragment;
import io.intrepid.sonde.base.OnBackPressedListener;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.screens.pregnancystatus.PregnancyStatusActivity;
import io.intrepid.sonde.screens.signup.SignUpActivity;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class GenderFragment extends BaseMvpFragment<GenderContract.Presenter> implements GenderContract.View, OnBackPressedListener {

    static final String STATE_MODE = "mode";
    /**
     * Number of spinner selection callbacks ignored after the screen is restored in custom mode.
     */
    static final int SPINNER_LOCK_COUNT = 2;

    @BindView(R.id.frag_root)
    RelativeLayout rootView;

    @BindView(R.id.nav_layout)
    SimpleNavigationLayout navigationLayout;

    @BindView(R.id.spinner)
    Spinner selector;

    @BindView(R.id.custom_gender_layout)
    FrameLayout customGenderLayout;

    @BindView(R.id.select_gender_layout)
    RelativeLayout selectGenderLayout;

    @BindView(R.id.custom_gender_input)
    EditText customGenderInput;

    @BindView(R.id.clear_text_button)
    ImageView clearGenderInputViewButton;

    private ArrayAdapter<String> selectorAdapter;

    @Override protected int getLayoutResourceId() {
        return R.layout.fragment_gender;
    }

    @Override @NonNull public GenderContract.Presenter createPresenter(PresenterConfiguration configuration) {
        return new GenderPresenter(this, configuration);
    }

    @Override public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener removes itself on its first call, so the noise background is set exactly
        // once, after the view has been laid out.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                navigationLayout.setNoiseBackground(R.color.noise);
            }
        });

        navigationLayout.setPrimaryText(R.string.next);

        // The prompt string is added last and hidden from the count. With N gender types the
        // adapter holds N + 1 items and reports N, and index N is the prompt's position, which
        // showGenderSelectionUi selects.
        selectorAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_dropdown) {
            @Override
            public int getCount() {
                // Trim last element, which is used as a prompt
                int count = super.getCount();
                if (count > 0) {
                    return count - 1;
                } else {
                    return count;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // Dropdown rows get a fixed dark text colour whatever colour the row layout
                // defines.
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.black_87));
                return view;
            }
        };
        selectorAdapter.addAll(getResources().getStringArray(R.array.gender_types));
        selectorAdapter.add(getString(R.string.gender_prompt));
        selector.setAdapter(selectorAdapter);

        GenderPresenter.Mode mode = null;

        // Because the listener is attached in a posted runnable, its lock field is computed after
        // presenter.setMode below has run, so getMode already reflects the restored mode.
        selector.post(() -> selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // When restoring in custom mode, the first SPINNER_LOCK_COUNT callbacks are skipped so
            // they cannot override that mode. The counter keeps falling: with 2, the third
            // callback onward reaches the presenter, and with 0 every callback does.
            int lock = savedInstanceState != null && presenter.getMode() == GenderPresenter.Mode.CUSTOM
                    ? SPINNER_LOCK_COUNT
                    : 0;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (lock > 0) {
                    //do not save after returning from custom gender
                } else {
                    presenter.onGenderSelected(position);
                }
                lock--;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // no action required
            }
        }));

        if (savedInstanceState != null) {
            // The mode is stored as its ordinal, so reordering the Mode constants changes how
            // saved states are read back.
            mode = GenderPresenter.Mode.values()[
                    savedInstanceState.getInt(STATE_MODE)
                    ];
        }
        presenter.setMode(mode);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_MODE, presenter.getMode().ordinal());
    }

    @Override public boolean onBackPressed() {
        return presenter.onBackPressed();
    }

    @OnClick(R.id.panel_layout)
    public void onNextClicked() {
        presenter.onNextClicked();
    }

    @Override
    public void setNavBarEnabled(boolean enabled) {
        navigationLayout.setEnabled(enabled);
    }

    @Override public void showGenderSelectionUi() {
        // Animates the visibility swap between the two layouts.
        TransitionManager.beginDelayedTransition(rootView);
        selectGenderLayout.setVisibility(View.VISIBLE);
        customGenderLayout.setVisibility(View.GONE);
        // Set spinner to prompt
        setGenderSelection(selectorAdapter.getCount());
        // The prompt is not a real choice, so Next stays disabled until a selection or custom text
        // enables it.
        setNavBarEnabled(false);
    }

    @Override public void showCustomGenderUi() {
        TransitionManager.beginDelayedTransition(rootView);
        selectGenderLayout.setVisibility(View.GONE);
        customGenderLayout.setVisibility(View.VISIBLE);
    }

    /**
     * This also runs when the presenter writes empty text to clear the field, so the presenter
     * hears about those clears as well as typed edits.
     */
    @OnTextChanged(R.id.custom_gender_input)
    public void onGenderInputChanged() {
        presenter.onGenderInputChanged(customGenderInput.getText().toString());
    }

    @OnClick(R.id.clear_text_button)
    public void clearTextButtonClicked() {
        presenter.clearTextButtonClicked();
    }

    @Override
    public void showClearTextButton(boolean show) {
        if (show) {
            clearGenderInputViewButton.setVisibility(View.VISIBLE);
        } else {
            clearGenderInputViewButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void navigateToPregnancyStatus() {
        // The new activity is started without finishing this one, so back returns here.
        startActivity(PregnancyStatusActivity.newIntent(getContext()));
    }
    @Override
    public void navigateToSignUp() {
        startActivity(SignUpActivity.newIntent(getContext()));
    }

    @Override
    public void setText(String text) {
        customGenderInput.setText(text);
    }

    private void setGenderSelection(final int index) {
        // Posting runs the selection on a later pass of the UI thread's message queue rather than
        // immediately.
        selector.post(() -> selector.setSelection(index));
    }
}
