/*
 * Holds the result loaded by index and the screen's mode, and re-renders the view whenever the
 * mode changes. getResult() must run before the other calls, because it loads the result and sets
 * the first mode. Pressing back in learn-more mode returns to the result instead of leaving.
 */
package io.intrepid.sonde.screens.checkin;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Result;

class QuestionnaireResultPresenter extends BasePresenter<QuestionnaireResultContract.View> implements QuestionnaireResultContract.Presenter {
    enum Mode {
        RESULT,
        LEARN_MORE
    }

    private Result result;
    private Mode mode;

    QuestionnaireResultPresenter(@NonNull QuestionnaireResultContract.View view,
                                 @NonNull PresenterConfiguration configuration) {
        super(view, configuration);
    }

    @Override
    public void getResult(int resultIdx) {
        // The index comes from the launch intent, and user settings map it to a stored result.
        result = this.userSettings.getResult(resultIdx);

        setMode(Mode.RESULT);
    }

    @Override
    public void learnMoreClicked() {
        setMode(Mode.LEARN_MORE);
    }

    @Override
    public void backToExercisesClicked() {
        view.navigateToHome();
    }

    @Override
    public void onNavButtonClicked() {
        view.navigateToResources();
    }

    @Override
    public boolean onBackPressed() {
        boolean handled = false;
        // Only LEARN_MORE consumes the press; in RESULT it returns false, so the activity performs
        // its default back.
        switch (mode) {
            case LEARN_MORE:
                setMode(Mode.RESULT);
                handled = true;
                break;
        }
        return handled;
    }

    @VisibleForTesting
    void setMode(Mode mode) {
        // The mode is stored before rendering so that onBackPressed sees the state the view shows.
        this.mode = mode;
        switch (mode) {
            case RESULT:
                view.showResultUi(result.getExcerpt(), result.getTakeAction());
                break;

            case LEARN_MORE:
                view.showLearnMoreUi(result.getAboutYourScore());
                break;
        }
    }
}
