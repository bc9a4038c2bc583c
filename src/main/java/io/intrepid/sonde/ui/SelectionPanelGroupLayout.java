/*
 * Single-choice group of SelectionPanelLayout children. Each panel is tagged with its index and
 * shares one click listener, which calls setPanelSelected with that tag. selectedPosition tracks
 * the chosen panel, with -1 meaning none. Each call to setPanelSelected emits the resulting
 * position through a PublishSubject exposed by getItemClicks, so subscribers see only emissions
 * made after they subscribe.
 */
package io.intrepid.sonde.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import io.intrepid.sonde.models.QuestionnaireAnswer;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SelectionPanelGroupLayout extends LinearLayout {

    /**
     * Assumes every child's tag is an Integer index; the setters below assign 0, 1, 2 and so on in
     * the order the panels are added.
     */
    private final View.OnClickListener onClickListener =
            view -> setPanelSelected((Integer) view.getTag());
    private final PublishSubject<Integer> onPanelSelectedSubject = PublishSubject.create();
    private int selectedPosition = -1;

    public SelectionPanelGroupLayout(Context context) {
        super(context);
    }

    public SelectionPanelGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Appends panels without removing existing children or resetting selectedPosition, unlike
     * setAnswerLabels.
     */
    public void setLabels(List<Integer> panelStringResources) {
        int position = 0;
        for (int stringRes : panelStringResources) {
            SelectionPanelLayout selectionPanelLayout = new SelectionPanelLayout(getContext());
            selectionPanelLayout.setPanelText(stringRes);
            selectionPanelLayout.setTag(position++);
            selectionPanelLayout.setOnClickListener(onClickListener);
            addView(selectionPanelLayout);
        }
    }

    public void setAnswerLabels(List<QuestionnaireAnswer> questionnaireAnswers) {
        int position = 0;
        // Removing the old panels and the selection first keeps the new tags 0 to n-1 equal to the
        // child indexes.
        removeAllViews();
        selectedPosition=-1;
        for (QuestionnaireAnswer questionnaireAnswer : questionnaireAnswers) {
            SelectionPanelLayout selectionPanelLayout = new SelectionPanelLayout(getContext());
            selectionPanelLayout.setPanelAnswerObject(questionnaireAnswer);
            selectionPanelLayout.setTag(position++);
            selectionPanelLayout.setOnClickListener(onClickListener);
            addView(selectionPanelLayout);
        }
    }

    public void clearLayout(){
        removeAllViews();
        selectedPosition = -1;
    }

    public void setPanelSelected(int position) {
        SelectionPanelLayout panelLayout = ((SelectionPanelLayout) getChildAt(position));
        // Clicking the selected panel turns it off; otherwise any previously selected panel is
        // unselected first. Example: with panel 2 selected, clicking 2 emits -1, and then clicking
        // 0 emits 0.
        if (position == selectedPosition) {
            panelLayout.setPanelUnselected();
            selectedPosition = -1;
        } else {
            if (selectedPosition >= 0) {
                ((SelectionPanelLayout) getChildAt(selectedPosition)).setPanelUnselected();
            }
            panelLayout.setPanelSelected();
            selectedPosition = position;
        }
        onPanelSelectedSubject.onNext(selectedPosition);
    }

    public Observable<Integer> getItemClicks() {
        return onPanelSelectedSubject.asObservable();
    }
}
