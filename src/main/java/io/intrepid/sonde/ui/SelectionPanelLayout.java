/*
 * A panel view that shows one answer and can be shown as selected or unselected. The constructors
 * call init, which inflates selection_panel_layout into this FrameLayout and binds the four child
 * view fields, so every other method relies on init having run. setPanelAnswerObject keeps the
 * answer for getQuestionnaireAnswer and shows its text. setPanelSelected and setPanelUnselected
 * swap the panel background, the text color and the selector's selected state between two color
 * schemes.
 */
package io.intrepid.sonde.ui;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.intrepid.sonde.R;
import io.intrepid.sonde.models.QuestionnaireAnswer;
import io.intrepid.sonde.utils.ViewUtils;

public class SelectionPanelLayout extends FrameLayout {

    @BindView(R.id.panel_noise)
    ImageView noiseView;
    @BindView(R.id.panel)
    FrameLayout panel;
    @BindView(R.id.panel_text)
    TextView panelText;
    @BindView(R.id.panel_selector)
    ImageView panelSelector;

    private QuestionnaireAnswer questionnaireAnswer;

    public SelectionPanelLayout(Context context) {
        super(context);
        init();
    }

    public SelectionPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setNoiseBackground(@ColorRes int noiseColorRes) {
        ViewUtils.setNoiseBackground(noiseView, noiseColorRes);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // This runs on every layout pass, so a color passed to setNoiseBackground earlier is
        // followed by another call with R.color.noise the next time the view is laid out.
        setNoiseBackground(R.color.noise);
    }


    @CallSuper
    protected void init() {
        // With attachToRoot set to true, the inflated views become children of this layout, so
        // binding against this finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.selection_panel_layout, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * The answer must not be null, because its text is read straight away.
     */
    public void setPanelAnswerObject(QuestionnaireAnswer questionnaireAnswer) {
        this.questionnaireAnswer = questionnaireAnswer;
        panelText.setText(questionnaireAnswer.getAnswerText());

    }

    public QuestionnaireAnswer getQuestionnaireAnswer() {
        return questionnaireAnswer;
    }

    public void setPanelText(@StringRes int textRes) {
        panelText.setText(textRes);
    }

    /**
     * Selected shows white text on the greeny_blue_two panel. Unselected below reverses this to
     * blueberry text on a white panel.
     */
    public void setPanelSelected() {
        panel.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.greeny_blue_two));
        panelSelector.setSelected(true);
        panelText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    public void setPanelUnselected() {
        panel.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        panelSelector.setSelected(false);
        panelText.setTextColor(ContextCompat.getColor(getContext(), R.color.blueberry));
    }
}
