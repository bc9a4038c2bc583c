/*
 * Runs one timed round of a focus exercise while audio is recorded: the round shows a random
 * sequence of prompt words one at a time, each in an ink color, and records what was shown in the
 * results metadata. The constructor reads the test content and the current zero-based run from
 * user settings. beginRecording builds three parallel prompt arrays and starts a self-rescheduling
 * timer chain through showEvent, and populateMetadata copies those arrays into the metadata.
 * onFinishClicked saves the next run index and picks the next screen, moving from low-load to
 * high-load rounds halfway through.
 */
package io.intrepid.sonde.screens.focus;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import io.intrepid.sonde.R;
import io.intrepid.sonde.audio.PcmAudioRecorder;
import io.intrepid.sonde.base.BaseRecordingPresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.models.FocusResultsMetadata;
import io.intrepid.sonde.models.FocusTestContent;
import io.intrepid.sonde.models.Version;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import rx.Observable;

class FocusRecordingPresenter extends BaseRecordingPresenter<FocusRecordingContract.View, FocusResultsMetadata>
        implements FocusRecordingContract.Presenter {
    private FocusTestContent testContent;

    /**
     * Zero-based round index; getOneBasedRun adds one for display and metadata.
     */
    private int run;

    /**
     * prompts, colorsText and colors are parallel arrays of length getEventCount(), rebuilt on
     * each beginRecording; index i holds the word, the name of its ink color and the ink color
     * value.
     */
    private String[] prompts;
    private String[] colorsText;
    @ColorInt
    private int[] colors;

    /**
     * Position of the prompt now on screen; showEvent advances it by one per timer tick.
     */
    private int currentEventIdx;

    FocusRecordingPresenter(@NonNull FocusRecordingContract.View view,
                            @NonNull PresenterConfiguration configuration,
                            Exercise exercise,
                            FocusResultsMetadata resultsMetadata,
                            PcmAudioRecorder recorder) {
        super(view, configuration, exercise, resultsMetadata, recorder);

        // Without a saved version there is no test content to read, so the screen closes and
        // testContent stays unset.
        Version version = userSettings.getVersion();
        if (version == null) {
            view.closeScreen();
            return;
        }

        testContent = (FocusTestContent) version.getContent().getFocusExercise().getTestContent();

        run = userSettings.getFocusExerciseProgress();
    }

    @Override
    protected void beginRecording() {
        super.beginRecording();

        view.setProgressSubtitle(getOneBasedRun(), getRunCount());
        view.startProgressAnimation(getDuration());
        // On the last round the nav button reads finished instead of next round.
        view.setNavLayoutText(isLastRun() ? R.string.finished : R.string.next_round);

        int eventCount = getEventCount();
        prompts = new String[eventCount];
        colorsText = new String[eventCount];
        colors = new int[eventCount];

        // The arrays must be filled before showEvent runs, since it reads prompts and colors at
        // currentEventIdx.
        populateFocusEventAttributes(prompts, colorsText, colors);

        currentEventIdx = 0;
        showEvent();
    }

    @Override
    public void onFinishClicked() {
        super.onFinishClicked();

        // Progress is saved before navigating, so a presenter built afterwards reads the following
        // run index from getFocusExerciseProgress.
        userSettings.setFocusExerciseProgress(run + 1);

        switch (exercise) {
            case FOCUS_LOW_LOAD:
                // Low-load rounds repeat until the midway round, after which the high-load
                // directions follow; with 4 required runs that happens when run is 1.
                if (isMidwayThroughExercise()) {
                    view.navigateToHighLoadFocusExerciseDirections();
                    view.closeScreen();
                } else {
                    view.navigateToLowLoadFocusExercise();
                    view.closeScreen();
                }
                break;
            case FOCUS_HIGH_LOAD:
                // High-load rounds repeat until run equals getRunCount() - 1, when the exercise is
                // marked complete instead of opening another round.
                if (isLastRun()) {
                    onExerciseComplete();
                } else {
                    view.navigateToHighLoadFocusExercise();
                    view.closeScreen();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void populateMetadata() {
        super.populateMetadata();

        metadata.setRun(getOneBasedRun());
        metadata.setRunCount(getRunCount());

        // These arrays come from the latest beginRecording call, so the metadata lists the exact
        // sequence shown in this round.
        metadata.setPromptText(prompts);
        metadata.setPromptColors(colorsText);
        metadata.setPromptDisplayDuration(getEventDuration());
        metadata.setTimerDuration(getDuration());
    }

    @Override
    protected void setExerciseCompleted() {
        super.setExerciseCompleted();
        // Only the last high-load run completes the exercise; the low-load intro reads its own flag.
        userSettings.setExerciseCompleted(Exercise.FOCUS_LOW_LOAD, true);
    }

    @Override
    protected boolean showWaveformAnim() {
        return false;
    }

    private void showEvent() {
        if (eventsRemain()) {
            view.showEvent(prompts[currentEventIdx], colors[currentEventIdx]);
            // Each tick moves to the next prompt and schedules another. The chain ends once
            // eventsRemain() is false. Ticks are observed on uiScheduler because they update the
            // view.
            subscriptions.add(
                    Observable.timer(getEventDuration(), TimeUnit.MILLISECONDS)
                            .observeOn(uiScheduler)
                            .subscribe(aLong -> {
                                currentEventIdx++;
                                showEvent();
                            })
            );
        } else {
            // Reached once every prompt has been shown; the view clears the last word and no
            // further timer is scheduled.
            view.clearEvent();
        }
    }

    @VisibleForTesting
    void populateFocusEventAttributes(String[] prompts, String[] colorsText, @ColorInt int[] colors) {
        // The code pairs availablePrompts[k] with availableColors[k], so the two view arrays are
        // read as parallel lists of color words and their colors.
        String[] availablePrompts = view.getPrompts();
        int[] availableColors = view.getColors();

        Random random = new Random();
        // prev starts at -1, which no index matches, so the first prompt may be any word.
        int prev = -1;
        for (int i = 0; i < prompts.length; i++) {
            // don't repeat the same prompt back-to-back
            int idx = random.nextInt(availablePrompts.length);
            while (idx == prev) {
                idx = random.nextInt(availablePrompts.length);
            }

            prompts[i] = availablePrompts[idx];
            prev = idx;

            switch (exercise) {
                case FOCUS_LOW_LOAD:
                    // Low load: the ink matches the word, so the recorded color name is the word
                    // itself.
                    colorsText[i] = prompts[i];
                    colors[i] = availableColors[idx];
                    break;
                case FOCUS_HIGH_LOAD:
                    // the ink color must differ from the prompt word
                    int colorIdx = random.nextInt(availableColors.length);
                    while (colorIdx == idx) {
                        colorIdx = random.nextInt(availableColors.length);
                    }

                    // The color's name is taken from availablePrompts at colorIdx, since the
                    // prompt words double as the color names.
                    colorsText[i] = availablePrompts[colorIdx];
                    colors[i] = availableColors[colorIdx];
                    break;
                default:
                    break;
            }
        }
    }

    private boolean eventsRemain() {
        // With 3 prompts, indices 0 to 2 are shown, and at index 3 this returns false.
        return prompts.length - currentEventIdx > 0;
    }

    private int getDuration() {
        // Total round length: for example 20 words at 1500 ms each gives 30000 ms, which drives
        // the progress animation and the metadata timer duration.
        return testContent.getWordCount() * getEventDuration();
    }

    private int getEventDuration() {
        // Timing is in seconds and may be fractional; 1.5 becomes 1500 ms after the cast to int.
        return (int) (testContent.getTiming() * TimeUnit.SECONDS.toMillis(1));
    }

    private int getEventCount() {
        return testContent.getWordCount();
    }

    private int getRunCount() {
        return testContent.getRequiredRunCount();
    }

    private int getOneBasedRun() {
        return run + 1;
    }

    private boolean isLastRun() {
        // Run is zero-based, so with 4 required runs the last run is 3.
        return run == getRunCount() - 1;
    }

    private boolean isMidwayThroughExercise() {
        return run == (getRunCount() / 2) - 1;
    }

    /**
     * Replaces the content read in the constructor; every duration and count helper reads this
     * field on each call.
     */
    void setTestContent(FocusTestContent testContent) {
        this.testContent = testContent;
    }

    void setRun(int run) {
        this.run = run;
    }
}
