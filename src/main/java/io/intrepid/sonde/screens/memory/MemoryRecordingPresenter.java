/*
 * Runs one round of the memory exercise. The constructor reads the test content and the saved
 * zero-based round index from user settings, and picks a LOW or HIGH memory load from the index.
 * When the view is bound, a random digit sequence and one stock sentence are shown. When that
 * sequence ends, recording starts and the user first repeats the sentence, then the digits. The
 * first finish click only switches from sentence to digits. The second finish click saves progress
 * and either completes the exercise or moves to the next round, and populateMetadata copies what
 * was shown and the phase timestamps into the results.
 */
package io.intrepid.sonde.screens.memory;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import io.intrepid.sonde.R;
import io.intrepid.sonde.audio.PcmAudioRecorder;
import io.intrepid.sonde.base.BaseRecordingPresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.models.MemoryLoad;
import io.intrepid.sonde.models.MemoryResultsMetadata;
import io.intrepid.sonde.models.MemoryTestContent;
import io.intrepid.sonde.models.Version;
import io.intrepid.sonde.utils.DateUtils;

import java.util.Random;
import java.util.concurrent.TimeUnit;

class MemoryRecordingPresenter extends BaseRecordingPresenter<MemoryRecordingContract.View, MemoryResultsMetadata> implements
    MemoryRecordingContract.Presenter {

  /**
   * The two spoken phases of one recording, entered in declaration order. Mode stays unset until
   * eventSequenceComplete or a direct setMode call.
   */
  @VisibleForTesting
  enum Mode {
    REPEAT_SENTENCE,
    REPEAT_NUMBERS
  }

  /**
   * The candidate sentences; getSentence picks one uniformly per round.
   */
  private static final String[] sentences = {
      "The quick brown fox jumped over the lazy dog",
      "Rice is often served in round bowls",
      "The small pup gnawed a hole in the sock",
      "A pound of sugar costs more than eggs"
  };

  /**
   * Timestamp taken when the user leaves the sentence phase; it stays null until the first finish
   * click.
   */
  private String repeatSentenceEndTime;
  private int[] digits;
  private String sentence;

  private MemoryTestContent testContent;
  /**
   * Zero-based round index read from saved progress; getOneBasedRun adds one for display and
   * metadata.
   */
  private int run;

  private MemoryLoad memoryLoad;
  private Mode mode;

  MemoryRecordingPresenter(
      @NonNull MemoryRecordingContract.View view,
      @NonNull PresenterConfiguration configuration,
      Exercise exercise,
      MemoryResultsMetadata metadata,
      PcmAudioRecorder audioRecorder) {
    super(view, configuration, exercise, metadata, audioRecorder);

    Version version = userSettings.getVersion();
    if (version != null) {
      testContent = version.getContent().getMemoryExercise().getTestContent();
      run = userSettings.getMemoryExerciseProgress();

      // The first half of the rounds use LOW load and the rest HIGH, using integer division. With
      // 6 rounds, runs 0–2 are LOW and 3–5 are HIGH. With 5 rounds, 5/2 = 2, so runs 0–1 are LOW
      // and 2–4 are HIGH.
      memoryLoad = run < (getRunCount() / 2) ? MemoryLoad.LOW : MemoryLoad.HIGH;
    } else {
      // Without a version, testContent and memoryLoad stay unset and the screen is closed instead.
      view.closeScreen();
    }
  }

  @Override protected void onViewBound() {
    super.onViewBound();

    view.setProgressSubtitle(getOneBasedRun(), getRunCount());

    digits = getRandomDigits(getDigitCount(memoryLoad));
    sentence = getSentence();

    // The view plays digits spaced by the inter-digit delay, then the sentence framed by the two
    // pauses, all in milliseconds. It reports back through eventSequenceComplete.
    view.showEventSequence(digits, getInterDigitDelay(), sentence, getPreSentencePause(), getPostSentencePause());
  }

  @Override public void onFinishClicked() {
    // Two clicks are needed per round: the first only records the sentence end time and advances
    // the mode.
    switch (mode) {
      case REPEAT_SENTENCE:
        repeatSentenceEndTime = DateUtils.getCurrentDateTime();
        setMode(Mode.REPEAT_NUMBERS);
        break;
      case REPEAT_NUMBERS:
        super.onFinishClicked();
        // Progress is stored as run + 1 so the presenter for the next round reads the following
        // index.
        userSettings.setMemoryExerciseProgress(run + 1);

        if (isLastRun()) {
          onExerciseComplete();
        } else {
          view.navigateToNextRound();
          view.closeScreen();
        }

        break;
    }
  }

  /**
   * Recording is deferred until the digits and sentence have played; eventSequenceComplete starts
   * it.
   */
  @Override protected boolean startRecordingOnViewBound() {
    return false;
  }

  @Override public void eventSequenceComplete() {
    view.showRecordingUi();

    beginRecording();
    setMode(Mode.REPEAT_SENTENCE);
  }

  @Override protected void populateMetadata() {
    super.populateMetadata();

    metadata.setRun(getOneBasedRun());
    metadata.setRunCount(getRunCount());

    metadata.setDigits(digits);
    metadata.setSentence(sentence);
    metadata.setInterDigitDelay(getInterDigitDelay());
    metadata.setPreSentencePause(getPreSentencePause());
    metadata.setPostSentencePause(getPostSentencePause());

    metadata.setRecordingStartTime(recordingStartTime);
    metadata.setRepeatSentenceEndTime(repeatSentenceEndTime);
  }

  @VisibleForTesting void setMode(Mode mode) {
    this.mode = mode;

    switch (mode) {
      case REPEAT_SENTENCE:
        view.setPromptText(R.string.memory_repeat_sentence_prompt);
        view.setNavLayoutText(R.string.next);
        break;
      case REPEAT_NUMBERS:
        view.setPromptText(R.string.memory_repeat_number_seq_prompt);
        // On the final round the button reads "finished" rather than "next round", matching the
        // branch taken in onFinishClicked.
        view.setNavLayoutText(isLastRun() ? R.string.finished : R.string.next_round);
        break;
    }
  }

  /**
   * Get N random digits between zero and nine (inclusive). Used to generate a new sequence for
   * each repetition in the memory test.
   *
   * @return an array of random digits
   */
  private int[] getRandomDigits(int digitCount) {
    int[] digits = new int[digitCount];
    Random random = new Random();

    for (int i = 0; i < digitCount; i++) {
      // nextInt(100) yields 0–99 and the remainder keeps the last digit, for example 47 → 7. Since
      // 100 is a multiple of 10, each digit 0–9 is equally likely.
      digits[i] = random.nextInt(100) % 10;
    }

    return digits;
  }

  private int getDigitCount(MemoryLoad memoryLoad) {
    // Any load value not matched below leaves the count at 0, giving an empty digit array.
    int digitCount = 0;
    switch (memoryLoad) {
      case HIGH:
        digitCount = testContent.getHighLoadDigitsCount();
        break;
      case LOW:
        digitCount = testContent.getLowLoadDigitsCount();
        break;
    }

    return digitCount;
  }

  private String getSentence() {
    Random random = new Random();
    return sentences[random.nextInt(sentences.length)];
  }

  private boolean isLastRun() {
    // The last round is the highest zero-based index, for example run 3 when four rounds are
    // required.
    return run == getRunCount() - 1;
  }

  private int getRunCount() {
    return testContent.getRequiredRunCount();
  }

  private int getOneBasedRun() {
    return run + 1;
  }

  private int getInterDigitDelay() {
    return getDurationMillis(testContent.getInterDigitDelay());
  }

  private int getPreSentencePause() {
    return getDurationMillis(testContent.getPauseBeforeSentences());
  }

  private int getPostSentencePause() {
    return getDurationMillis(testContent.getPauseAfterSentences());
  }

  private int getDurationMillis(float duration) {
    // Converts seconds to whole milliseconds by multiplying by 1000 and truncating: 1.5 → 1500,
    // 0.0004 → 0.
    return (int) (TimeUnit.SECONDS.toMillis(1) * duration);
  }

  /**
   * Replaces the content read in the constructor; getRunCount, getDigitCount and the delay getters
   * all read this field.
   */
  void setTestContent(MemoryTestContent testContent) {
    this.testContent = testContent;
  }

  void setRun(int run) {
    this.run = run;
  }
}
