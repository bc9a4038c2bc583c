/*
 * Shows an animated countdown before a recording exercise. Each time the fragment starts, a
 * grape-colored layer grows from the top down to full screen height while the presenter runs the
 * countdown text. When the animation ends, the presenter is told to wait and then navigate to the
 * recording screen for the exercise. Recordings are started for a result with request code 1, and
 * a successful result closes the host activity.
 */
package io.intrepid.sonde.screens.countdowntimer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseMvpFragment;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.screens.baseline.BaselineAhhhRecordingActivity;
import io.intrepid.sonde.screens.baseline.BaselinePaTaKaRecordingActivity;
import io.intrepid.sonde.screens.baseline.BaselineSentenceRecordingActivity;
import io.intrepid.sonde.screens.focus.FocusHighLoadRecordingActivity;
import io.intrepid.sonde.screens.focus.FocusLowLoadRecordingActivity;
import io.intrepid.sonde.screens.freespeech.FreeSpeechRecordingActivity;
import io.intrepid.sonde.screens.memory.MemoryRecordingActivity;
import io.intrepid.sonde.screens.passagereading.PassageReadingRecordingActivity;
import io.intrepid.sonde.screens.sentencereading.SentenceReadingRecordingActivity;
import io.intrepid.sonde.screens.timedrecording.TimedRecRecordingActivity;
import io.intrepid.sonde.utils.ViewUtils;

public class CountdownTimerFragment extends BaseMvpFragment<CountdownTimerContract.Presenter> implements CountdownTimerContract.View {

    public static final String ARG_EXERCISE = "exercise";
    /**
     * Length of the background fill in milliseconds; navigation is triggered only once this has
     * elapsed.
     */
    private static final int ANIMATION_DURATION = 3400;
    /**
     * Size in sp for the "go" text, larger than the size the layout gives the countdown digits.
     */
    private static final int GO_TEXT_SIZE = 80;

    @BindView(R.id.grape_background_layout)
    FrameLayout grapeBackgroundLayout;
    @BindView(R.id.countdown_number_grape)
    TextView counterTextGrape;
    @BindView(R.id.countdown_number_white)
    TextView counterTextWhite;
    @BindView(R.id.noise)
    ImageView noiseView;

    private int screenHeight;
    private Exercise exercise;

    /**
     * Stores the enum ordinal rather than the object. onViewCreated maps it back with
     * Exercise.values(), so it depends on the enum's declaration order.
     */
    public static CountdownTimerFragment newInstance(Exercise exercise) {
        CountdownTimerFragment countdownTimerFragment = new CountdownTimerFragment();
        Bundle countdownBundle = new Bundle();
        countdownBundle.putInt(ARG_EXERCISE, exercise.ordinal());
        countdownTimerFragment.setArguments(countdownBundle);
        return countdownTimerFragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_countdown_timer;
    }

    @NonNull
    @Override
    public CountdownTimerContract.Presenter createPresenter(PresenterConfiguration presenterConfiguration) {
        return new CountdownTimerPresenter(this, presenterConfiguration);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments the exercise stays null and is passed as null to the presenter
            // when the animation ends.
            exercise = Exercise.values()[args.getInt(ARG_EXERCISE)];
        }
        screenHeight = getScreenHeight();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first callback, so the noise background is
                // set once, after the first layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewUtils.setNoiseBackground(noiseView, R.color.noise);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Collapses the layer so the fill replays from empty each time the screen starts again,
        // for example on returning from a recording that did not finish the activity.
        grapeBackgroundLayout.setBottom(0); // reset bottom to initial state
        final Animation backgroundAnimation = getBackgroundAnimation();
        grapeBackgroundLayout.startAnimation(backgroundAnimation);
        // The countdown text and the background animation start together but run independently.
        // Only the animation's end triggers navigation.
        presenter.startTimerCountdown();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches every navigate call below. An OK result ends the countdown
        // activity, while any other result leaves it open to run again in onStart.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK){
            getActivity().finish();
        }
    }

    private int getScreenHeight() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    private Animation getBackgroundAnimation() {
        final Animation backgroundAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                // Sets the layer's bottom edge to a fraction of the screen height equal to the
                // animation's progress. For example, with a 1920 px screen and time 0.5, the
                // bottom is 960.
                grapeBackgroundLayout.setBottom((int) (screenHeight * interpolatedTime));
            }
        };
        backgroundAnimation.setDuration(ANIMATION_DURATION);
        backgroundAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                presenter.startDelayAndNavigateToNextActivity(exercise);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return backgroundAnimation;
    }


    @Override
    public void setCountDownText(String countDownText) {
        // Both text views always get the same text; setGoText below keeps this rule too.
        counterTextGrape.setText(countDownText);
        counterTextWhite.setText(countDownText);
    }

    @Override
    public void setGoText() {
        // The size is changed before the text, so "go" is shown at the larger size.
        counterTextGrape.setTextSize(TypedValue.COMPLEX_UNIT_SP, GO_TEXT_SIZE);
        counterTextWhite.setTextSize(TypedValue.COMPLEX_UNIT_SP, GO_TEXT_SIZE);

        counterTextGrape.setText(R.string.go);
        counterTextWhite.setText(R.string.go);
    }

    @Override
    public void navigateToBaselineAhhhRecording() {
        // Every navigate call uses request code 1, which onActivityResult relies on.
        startActivityForResult(BaselineAhhhRecordingActivity.newIntent(getContext()), 1);
    }

    @Override
    public void navigateToBaselinePaTaKaRecording() {
        startActivityForResult(BaselinePaTaKaRecordingActivity.newIntent(getContext()), 1);
    }

    @Override
    public void navigateToBaselineSentenceReadingRecording() {
        startActivityForResult(BaselineSentenceRecordingActivity.newIntent(getContext()), 1);
    }

    @Override
    public void navigateToPassageReadingRecording() {
        startActivityForResult(PassageReadingRecordingActivity.newIntent(getContext()), 1);
    }

    @Override
    public void navigateToFreeSpeechRecording() {
        startActivityForResult(FreeSpeechRecordingActivity.newIntent(getContext()), 1);
    }

    @Override
    public void navigateToMemoryRecording() {
        startActivityForResult(MemoryRecordingActivity.newIntent(getContext()), 1);
    }

    @Override
    public void navigateToFocusLowLoadRecording() {
        startActivityForResult(FocusLowLoadRecordingActivity.newIntent(getContext()), 1);
    }

    @Override
    public void navigateToFocusHighLoadRecording() {
        startActivityForResult(FocusHighLoadRecordingActivity.newIntent(getContext()), 1);
    }

    @Override
    public void navigateToTimedRecRecording() {
        startActivityForResult(TimedRecRecordingActivity.newIntent(getContext()), 1);
    }

    @Override
    public void navigateToSentenceReadingRecording() {
        startActivityForResult(SentenceReadingRecordingActivity.newIntent(getContext()), 1);
    }
}
