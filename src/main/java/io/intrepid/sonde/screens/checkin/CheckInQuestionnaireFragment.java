/*
 * Shows a check-in questionnaire one question at a time, as the passive view of an MVP pair. The
 * host activity supplies the prompts through newInstance arguments and must implement Callback.
 * The presenter picks one of three input modes (selection panels, time entry with a spinner, or
 * free text) and calls the matching configure method. Panel clicks, text changes, spinner picks
 * and next, back and skip actions all go to the presenter, which holds the questionnaire state.
 * The fragment saves that state by reading it from the presenter in onSaveInstanceState and hands
 * it back through setSavedState after recreation. Completion, crisis and skip-button visibility go
 * to the host through Callback.
 */
package io.intrepid.sonde.screens.checkin;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.transition.TransitionManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import io.intrepid.sonde.models.QuestionPrompt;
import io.intrepid.sonde.models.QuestionnaireAnswer;
import io.intrepid.sonde.models.QuestionnaireResponses;
import io.intrepid.sonde.ui.QuestionnaireProgressBarLayout;
import io.intrepid.sonde.ui.SelectionPanelGroupLayout;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import timber.log.Timber;

public class CheckInQuestionnaireFragment extends BaseMvpFragment<CheckInQuestionnaireFragmentContract.Presenter> implements
        CheckInQuestionnaireFragmentContract.View, OnBackPressedListener {

    /**
     * Index used on a fresh start; the progress bar shows index + 1, so the first question shows
     * as 1.
     */
    private static final int INITIAL_QUESTION = 0;
    private static final String EXTRA_QUESTION_PROMPTS = "questionnairePrompts";

    /**
     * Bundle keys for saved state; each key written in onSaveInstanceState must match the key read
     * in onViewCreated, where the values are passed to setSavedState in a fixed order.
     */
    private static final String STATE_CURRENT_QUESTION_IDX = "currentQuestionIndex";
    private static final String STATE_CURRENT_QUESTION_NUMBER = "currentQuestionNumber";
    private static final String STATE_QUESTION_PROMPTS = "questionPrompts";
    private static final String STATE_ANSWER_POS_SELECTED = "answerPosSelected";
    private static final String STATE_RESPONSES = "responses";
    private static final String STATE_ALL_RESPONSES = "allResponses";
    private static final String STATE_PHQ9_SCORES = "phq9Scores";

    @BindView(R.id.nav_layout)
    SimpleNavigationLayout navigationLayout;

    @BindView(R.id.selection_panel_group_layout)
    SelectionPanelGroupLayout selectionPanelGroupLayout;

    @BindView(R.id.frag_root)
    RelativeLayout fragRoot;
    @BindView(R.id.question_text_view)
    TextView questionText;
    @BindView(R.id.text_field_entry)
    EditText textFieldEntry;
    @BindView(R.id.time_entry_layout)
    FrameLayout timeEntryLayout;
    @BindView(R.id.time_entry)
    EditText timeEntry;
    @BindView(R.id.spinner)
    Spinner selector;
    @BindView(R.id.progress_bar)
    QuestionnaireProgressBarLayout progressBarLayout;

    /**
     * Set in onAttach by casting the context, so a host that does not implement Callback fails
     * there with a ClassCastException.
     */
    private Callback callback;
    /**
     * Created in onStart and released in onStop, so panel clicks reach the presenter only while
     * the fragment is started.
     */
    private Subscription panelSelectedSubscription;

    /**
     * The prompts go into the arguments Bundle so the framework can rebuild the fragment with
     * them; onViewCreated reads them only when there is no saved state.
     */
    public static CheckInQuestionnaireFragment newInstance(ArrayList<QuestionPrompt> questionPrompts) {
        CheckInQuestionnaireFragment checkInQuestionnaireFragment = new CheckInQuestionnaireFragment();
        Bundle questionnaireBundle = new Bundle();
        questionnaireBundle.putParcelableArrayList(EXTRA_QUESTION_PROMPTS, questionPrompts);
        checkInQuestionnaireFragment.setArguments(questionnaireBundle);
        return checkInQuestionnaireFragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_check_in_questionnaire;
    }

    @NonNull
    @Override
    public CheckInQuestionnaireFragmentContract.Presenter createPresenter(PresenterConfiguration configuration) {
        return new CheckInQuestionnaireFragmentPresenter(this, configuration);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int questionIdx = INITIAL_QUESTION;
        // On restore the presenter gets back all of its saved state instead of the original
        // arguments, so answers given before recreation are kept.
        if (savedInstanceState != null) {
            questionIdx = savedInstanceState.getInt(STATE_CURRENT_QUESTION_IDX);
            presenter.setSavedState(questionIdx, savedInstanceState.getInt(STATE_CURRENT_QUESTION_NUMBER),
                    savedInstanceState.getParcelableArrayList(STATE_QUESTION_PROMPTS),
                    savedInstanceState.getInt(STATE_ANSWER_POS_SELECTED),
                    savedInstanceState.getParcelableArrayList(STATE_RESPONSES),
                    savedInstanceState.getParcelableArrayList(STATE_ALL_RESPONSES),
                    savedInstanceState.getIntegerArrayList(STATE_PHQ9_SCORES));
        } else {
            // Fresh start: take the prompts from the arguments and begin at question 0.
            final List<QuestionPrompt> questionPrompts = getArguments().getParcelableArrayList(EXTRA_QUESTION_PROMPTS);
            configureView(INITIAL_QUESTION, questionPrompts);
        }

        // Copied into a final local because the anonymous listener below can only capture
        // effectively final variables.
        final int questionPos = questionIdx;
        // Runs after the next layout pass, so the custom views have been laid out when the noise
        // background and progress are set; a restored index of 3 shows progress 4.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so that later layout passes do not run this again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                navigationLayout.setNoiseBackground(R.color.noise);
                progressBarLayout.setProgress(questionPos + 1);
            }
        });
    }

    @Override
    public void configureView(int questionIdx, List<QuestionPrompt> questionPrompts) {
        // The bar gets one section per prompt (9 prompts give 9 sections) before the prompts and
        // the starting index go to the presenter.
        selectionPanelGroupLayout.setOrientation(LinearLayout.VERTICAL);
        progressBarLayout.setSectionCount(questionPrompts.size());
        presenter.setQuestionPrompts(questionIdx, questionPrompts);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (Callback) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each clicked panel position is passed to the presenter as the selected answer.
        panelSelectedSubscription = selectionPanelGroupLayout.getItemClicks()
                .subscribe(position -> presenter.setAnswerSelected(position));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the subscription made in onStart; without it, clicks would keep reaching the
        // presenter after the fragment stops.
        panelSelectedSubscription.unsubscribe();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list casts below need the presenter getters to return ArrayList instances; any other
        // List type throws a ClassCastException here.
        outState.putInt(STATE_CURRENT_QUESTION_IDX, presenter.getCurrentQuestionIdx());
        outState.putInt(STATE_CURRENT_QUESTION_NUMBER, presenter.getCurrentQuestionNumber());
        outState.putParcelableArrayList(STATE_QUESTION_PROMPTS, (ArrayList<? extends Parcelable>) presenter.getQuestionPrompts());
        outState.putInt(STATE_ANSWER_POS_SELECTED, presenter.getAnswerPosSelected());
        outState.putParcelableArrayList(STATE_RESPONSES, (ArrayList<? extends Parcelable>) presenter.getResponses());
        outState.putParcelableArrayList(STATE_ALL_RESPONSES, (ArrayList<? extends Parcelable>) presenter.getAllResponses());
        outState.putIntegerArrayList(STATE_PHQ9_SCORES, (ArrayList<Integer>) presenter.getPhq9Scores());
    }

    // For when user returns from crisis screen
    public void onReturnFromCrisis() {
        // Public so the host can tell the presenter that the user has come back from the crisis
        // screen.
        presenter.onReturnFromCrisisScreen();
    }

    @Override
    public void setToolbarSubtitle(String subtitle) {
        // Needs the host to be an AppCompatActivity; the action bar can be null, so the subtitle
        // is set only when one exists.
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(subtitle);
        }
    }

    @Override
    public void setNavBarEnabled(boolean enabled) {
        navigationLayout.setEnabled(enabled);
    }

    @Override
    public void setNavBarText(@StringRes int stringId) {
        navigationLayout.setPrimaryText(stringId);
    }

    @Override
    public void configureMultipleChoiceUi(String questionPrompt, List<QuestionnaireAnswer> questionnaireAnswers) {
        // The delayed transition animates the visibility changes made after it. The keyboard is
        // hidden because the text field may still have focus.
        TransitionManager.beginDelayedTransition(fragRoot);
        hideKeyboard();
        questionText.setText(questionPrompt);

        // Clearing both fields fires their text-change handlers, so the presenter also receives
        // empty strings for time and text entry.
        timeEntry.setText("");
        textFieldEntry.setText("");

        // Exactly one input mode is visible; here the panels are shown and relabelled with this
        // question's answers.
        timeEntryLayout.setVisibility(View.GONE);
        textFieldEntry.setVisibility(View.GONE);
        selectionPanelGroupLayout.setVisibility(View.VISIBLE);
        selectionPanelGroupLayout.setAnswerLabels(questionnaireAnswers);
    }

    @Override
    public void configureTimeEntryUi(String questionPrompt) {
        // Time-entry mode: the same reset steps as multiple choice, but the panels are also
        // cleared as well as hidden.
        TransitionManager.beginDelayedTransition(fragRoot);
        hideKeyboard();
        questionText.setText(questionPrompt);

        timeEntry.setText("");
        textFieldEntry.setText("");

        selectionPanelGroupLayout.setVisibility(View.GONE);
        selectionPanelGroupLayout.clearLayout();
        textFieldEntry.setVisibility(View.GONE);
        timeEntryLayout.setVisibility(View.VISIBLE);

        // A new adapter is built from R.array.time for each time question. The listener sends the
        // chosen label text, not its position, to the presenter.
        final ArrayAdapter<CharSequence> selectorAdapter = ArrayAdapter.createFromResource(getContext(),
                R.array.time, R.layout.spinner_dropdown);
        selectorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selector.setAdapter(selectorAdapter);
        selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final String timeSelection = selectorAdapter.getItem(position).toString();
                presenter.setTimeSelection(timeSelection);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void configureTextFieldEntryUi(String questionPrompt) {
        // Free-text mode: hides the panels and the time entry and shows only the text field.
        TransitionManager.beginDelayedTransition(fragRoot);
        hideKeyboard();
        questionText.setText(questionPrompt);

        timeEntry.setText("");
        textFieldEntry.setText("");

        selectionPanelGroupLayout.setVisibility(View.GONE);
        selectionPanelGroupLayout.clearLayout();
        timeEntryLayout.setVisibility(View.GONE);
        textFieldEntry.setVisibility(View.VISIBLE);
    }

    @Override
    public void setProgressBar(int questionNumber) {
        // Takes the question number as-is, while onViewCreated adds 1 to an index.
        progressBarLayout.setProgress(questionNumber);
    }

    @Override
    public void navigateToResults(int resultIdx, List<QuestionnaireResponses> questionnaireData) {
        Timber.d(String.valueOf(questionnaireData));
        // The presenter's result index goes to the host unchanged.
        callback.onQuestionnaireComplete(questionnaireData, resultIdx);
    }

    @Override
    public void navigateToCrisisScreen() {
        callback.navigateToCrisisScreen();
    }

    @Override
    public void navigateToSuccessScreen(List<QuestionnaireResponses> questionnaireData) {
        // Success uses -1 as the result index in place of one chosen by the presenter.
        callback.onQuestionnaireComplete(questionnaireData, -1);
    }

    @OnClick(R.id.nav_button_primary)
    public void onNextClicked() {
        presenter.navigateToNextQuestion();
    }

    @Override
    public boolean onBackPressed() {
        // Returns the presenter's boolean unchanged.
        return presenter.onBackPressed();
    }

    @Override
    public String getToolbarSubtitle(int questionNumber, int questionPromptsSize) {
        // Fills R.string.run_through_progress with the two numbers in order; question 2 of 9
        // passes 2 and then 9.
        return String.format(getString(R.string.run_through_progress), questionNumber, questionPromptsSize);
    }

    @Override
    public void showSkipButton(boolean showSkipButton) {
        // The skip button belongs to the host, so only its visibility is set from here.
        callback.setSkipButtonVisible(showSkipButton);
    }

    @Override
    public void setPanelSelected(int position) {
        selectionPanelGroupLayout.setPanelSelected(position);
    }

    @OnTextChanged(R.id.time_entry)
    public void onTimeEntryTextChanged() {
        // Each edit sends the whole current text, not just the change.
        presenter.setTimeEntryText(timeEntry.getText().toString());
    }

    @OnTextChanged(R.id.text_field_entry)
    public void onTextFieldEntryTextChanged() {
        presenter.setTextFieldEntryText(textFieldEntry.getText().toString());
    }

    /**
     * Forwards a skip request to the presenter; the host shows the skip button through
     * Callback.setSkipButtonVisible.
     */
    public void onSkipButtonClicked() {
        presenter.skipButtonClicked();
    }

    private void hideKeyboard() {
        // Uses the focused view's window token; if no view has focus, nothing is done.
        final View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The host activity must implement this; onQuestionnaireComplete gets -1 from the success path
     * and the presenter's index from the results path.
     */
    public interface Callback {
        void onQuestionnaireComplete(List<QuestionnaireResponses> results, int resultIdx);

        void navigateToCrisisScreen();

        void setSkipButtonVisible(boolean show);
    }
}
