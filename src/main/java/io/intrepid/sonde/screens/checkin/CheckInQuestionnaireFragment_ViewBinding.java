/*
 * Wires the fragment's view fields to views found under a source view, and sends nav-layout clicks
 * and edits in the two text entries to fragment callbacks. The constructor looks each view up by
 * id, stores it in the target's field, and keeps the three listened-to views and their watchers in
 * its own fields. unbind() reverses this by clearing every target field and removing exactly those
 * listeners. It works only after construction and may run once.
 */
package io.intrepid.sonde.screens.checkin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;
import io.intrepid.sonde.ui.QuestionnaireProgressBarLayout;
import io.intrepid.sonde.ui.SelectionPanelGroupLayout;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class CheckInQuestionnaireFragment_ViewBinding<T extends CheckInQuestionnaireFragment>
        implements Unbinder {
    /**
     * Holds the fragment until unbind(); unbind() sets it back to null and uses that null to tell
     * that the bindings were already cleared.
     */
    protected T target;
    /**
     * The raw views that carry listeners are kept here, because unbind() has to remove listeners
     * from these same objects after the target's fields are nulled.
     */
    private View navLayoutView;
    private View timeEntryView;
    private TextWatcher timeEntryTextWatcher;
    private View textFieldEntryView;
    private TextWatcher textFieldEntryTextWatcher;

    @UiThread
    public CheckInQuestionnaireFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.fragRoot = Utils.findRequiredViewAsType(source, R.id.frag_root,
                "field 'fragRoot'", RelativeLayout.class);
        // The view is first looked up as a plain View and then cast, so the uncast reference can
        // be kept in navLayoutView for removing the click listener later; the description string
        // names both the field and the click method.
        View view = Utils.findRequiredView(source, R.id.nav_layout,
                "field 'navigationLayout' and method 'onNextClicked'");
        target.navigationLayout = Utils.castView(view, R.id.nav_layout,
                "field 'navigationLayout'", SimpleNavigationLayout.class);
        navLayoutView = view;
        // The debouncing listener ignores a second click that comes before the first one is reset,
        // so a fast double tap does not call onNextClicked twice and skip a question.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClicked();
            }
        });

        target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar,
                "field 'progressBarLayout'", QuestionnaireProgressBarLayout.class);
        target.selectionPanelGroupLayout =
                Utils.findRequiredViewAsType(source, R.id.selection_panel_group_layout,
                        "field 'selectionPanelGroupLayout'", SelectionPanelGroupLayout.class);

        // The shared local view is reused for each view that gets a listener, and each is copied
        // into its own field before the next lookup.
        view = Utils.findRequiredView(source, R.id.time_entry,
                "field 'timeEntry' and method 'onTimeEntryTextChanged'");
        target.timeEntry = Utils.castView(view, R.id.time_entry,
                "field 'timeEntry'", EditText.class);
        timeEntryView = view;
        // Only onTextChanged forwards, and it passes no arguments, so the fragment has to read the
        // current text from timeEntry itself.
        timeEntryTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTimeEntryTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(timeEntryTextWatcher);

        view = Utils.findRequiredView(source, R.id.text_field_entry,
                "field 'textFieldEntry' and method 'onTextFieldEntryTextChanged'");
        target.textFieldEntry = Utils.castView(view, R.id.text_field_entry,
                "field 'textFieldEntry'", EditText.class);
        textFieldEntryView = view;
        // Same pattern as the time entry: only onTextChanged calls the fragment, which reads
        // textFieldEntry itself.
        textFieldEntryTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextFieldEntryTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(textFieldEntryTextWatcher);
        target.questionText = Utils.findRequiredViewAsType(source, R.id.question_text_view,
                "field 'questionText'", TextView.class);
        target.selector = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'selector'",
                Spinner.class);
        target.timeEntryLayout = Utils.findRequiredViewAsType(source, R.id.time_entry_layout,
                "field 'timeEntryLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() call fails here, before the stored views, which are already null,
        // would be dereferenced.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.fragRoot = null;
        target.navigationLayout = null;
        target.progressBarLayout = null;
        target.selectionPanelGroupLayout = null;
        target.timeEntry = null;
        target.textFieldEntry = null;
        target.questionText = null;
        target.selector = null;
        target.timeEntryLayout = null;

        // Listeners are removed first and only then are the stored references nulled; in the
        // opposite order there would be nothing left to remove them from.
        navLayoutView.setOnClickListener(null);
        navLayoutView = null;
        ((TextView) timeEntryView).removeTextChangedListener(timeEntryTextWatcher);
        timeEntryTextWatcher = null;
        timeEntryView = null;
        ((TextView) textFieldEntryView).removeTextChangedListener(textFieldEntryTextWatcher);
        textFieldEntryTextWatcher = null;
        textFieldEntryView = null;

        this.target = null;
    }
}
