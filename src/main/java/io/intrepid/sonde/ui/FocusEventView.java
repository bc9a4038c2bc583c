/*
 * Square prompt card. init inflates focus_event_view into this frame, binds its prompt text, and
 * gives the view its own centred, full-size layout params with default_padding margins and a
 * background drawable. showEvent sets both the prompt text and its colour. clearEvent blanks only
 * the text, so the last colour stays.
 */
package io.intrepid.sonde.ui;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.intrepid.sonde.R;

public class FocusEventView extends FrameLayout {

    @BindView(R.id.prompt)
    TextView promptTextView;

    public FocusEventView(Context context) {
        super(context);
        init();
    }

    public FocusEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void showEvent(String prompt, @ColorInt int textColor) {
        promptTextView.setText(prompt);
        promptTextView.setTextColor(textColor);
    }

    public void clearEvent() {
        promptTextView.setText("");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures normally, then replaces the result with the size from the width spec on both
        // axes. The height therefore always equals the offered width, while the children keep the
        // sizes from the normal pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.focus_event_view, this, true);
        ButterKnife.bind(this, this);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        int margin = getContext().getResources().getDimensionPixelSize(R.dimen.default_padding);
        layoutParams.setMargins(margin, margin, margin, margin);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);

        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.focus_event_bg));
    }
}
