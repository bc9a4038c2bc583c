/*
 * Navigation bar whose progress fill grows for the length of a recording and then pulses its
 * label. startProgressAndPulseAnimation shows the fill and animates its width from 0 to full over
 * the given duration. When that finishes, it re-enables the bar, which hides the fill, and starts
 * the pulse. The pulse grows the label to 1.3x around its centre and then shrinks it back, once
 * per call.
 */
package io.intrepid.sonde.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.intrepid.sonde.R;
import io.intrepid.sonde.utils.AnimationEndListener;

public class ProgressNavigationLayout extends SimpleNavigationLayout {

    /**
     * Duration in milliseconds of each half of the pulse, so one full pulse lasts 800 ms.
     */
    private static final int DURATION = 400;
    private static final float INITIAL_SCALE = 1.0f;
    private static final float EXPANDED_SCALE = 1.3f;
    private static final float CENTER_OF_ANIMATION = 0.5f;

    @BindView(R.id.recording_progress_layout)
    FrameLayout recordingProgress;
    /**
     * Bound to the same primary_text id as the base class's primaryTextView, so both fields refer
     * to the same view.
     */
    @BindView(R.id.primary_text)
    TextView primaryText;

    public ProgressNavigationLayout(Context context) {
        super(context);
    }

    public ProgressNavigationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.finish_button_nav_layout;
    }

    @Override
    public void setEnabled(boolean enabled){
        super.setEnabled(enabled);
        recordingProgress.setVisibility(View.INVISIBLE);
    }

    public void startProgressAndPulseAnimation(int audioDuration){
        recordingProgress.setVisibility(View.VISIBLE);
        Animation progressAnimation = getProgressAnimation(audioDuration);
        progressAnimation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                ProgressNavigationLayout.this.setEnabled(true);
                startPulseAnimation();
            }
        });
        // The animation is started on this whole layout, not on the fill. It only supplies the
        // timing; applyTransformation resizes recordingProgress directly.
        startAnimation(progressAnimation);
    }

    public void startPulseAnimation(){
        ScaleAnimation growAnimation = getScaleUpAnimation(DURATION, INITIAL_SCALE, EXPANDED_SCALE, CENTER_OF_ANIMATION);
        growAnimation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Built only when the grow half ends, so the shrink starts from 1.3x, where the
                // grow left the label.
                ScaleAnimation shrinkAnimation = getScaleDownAnimation(DURATION, INITIAL_SCALE, EXPANDED_SCALE, CENTER_OF_ANIMATION);
                primaryText.startAnimation(shrinkAnimation);
            }
        });
        primaryText.startAnimation(growAnimation);
    }

    private Animation getProgressAnimation(int recordingDuration){
        Animation progressAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                // Sets the fill's right edge to this layout's measured width times the
                // interpolated time. Example: with a width of 400 px, a value of 0.25 puts the
                // right edge at 100 px.
                recordingProgress.setRight((int) (getMeasuredWidth() * interpolatedTime));
            }
        };
        progressAnimation.setDuration(recordingDuration);

        return progressAnimation;
    }

    private ScaleAnimation getScaleUpAnimation(int duration, float initialScale, float expandScale, float animationAroundCenter){
        ScaleAnimation growAnim = new ScaleAnimation(
                initialScale, // Start X
                expandScale, // End X
                initialScale, // Start Y
                expandScale, // End Y
                Animation.RELATIVE_TO_SELF, animationAroundCenter, // Pivot origin for animation
                Animation.RELATIVE_TO_SELF, animationAroundCenter);
        growAnim.setDuration(duration);

        return growAnim;
    }

    private ScaleAnimation getScaleDownAnimation(int duration, float initialScale, float expandScale, float animationAroundCenter){
        ScaleAnimation shrinkAnim = new ScaleAnimation(
                expandScale, // Start X
                initialScale, // End X
                expandScale, // Start Y
                initialScale, // End Y
                Animation.RELATIVE_TO_SELF, animationAroundCenter, // Pivot origin for animation
                Animation.RELATIVE_TO_SELF, animationAroundCenter);
        shrinkAnim.setDuration(duration);

        return shrinkAnim;
    }
}
