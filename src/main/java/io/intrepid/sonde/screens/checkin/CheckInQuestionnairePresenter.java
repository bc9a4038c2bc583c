/*
 * Runs the check-in questionnaire step for either the local or the remote check-in exercise.
 * getQuestionnaires() reads the questionnaire IDs for the current exercise from user settings and
 * fetches them all in parallel. It then hands the questionnaires that loaded to the view, or shows
 * the unavailable alert when no IDs are set or every fetch fails. The view passes the
 * questionnaires back through getQuestionPrompts() to get one flat, tagged prompt list. Finishing,
 * or acknowledging the alert, completes the exercise, and the metadata picks up questionnaireData
 * from a static field on BaseCheckInQuestionnaireActivity.
 */
package io.intrepid.sonde.screens.checkin;

import android.support.annotation.NonNull;

import io.intrepid.sonde.base.BaseExerciseSessionPresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.CheckinResultsMetadata;
import io.intrepid.sonde.models.Exercise;
import io.intrepid.sonde.models.PayloadResponseWrapper;
import io.intrepid.sonde.models.QuestionPrompt;
import io.intrepid.sonde.models.Questionnaire;
import io.intrepid.sonde.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

class CheckInQuestionnairePresenter
        extends BaseExerciseSessionPresenter<CheckInQuestionnaireContract.View, CheckinResultsMetadata>
        implements CheckInQuestionnaireContract.Presenter {
    /**
     * Result index handed to the view when no questionnaire can be run.
     */
    static final int ERROR_RESULT = -100;

    CheckInQuestionnairePresenter(@NonNull CheckInQuestionnaireContract.View view,
                                  @NonNull PresenterConfiguration configuration,
                                  Exercise exercise, CheckinResultsMetadata metadata) {
        super(view, configuration, exercise, metadata);
    }

    @Override
    protected String getRawFilename() {
        return null;
    }

    @Override
    public void onFinishClicked() {
        // Base finish handling runs first, then the exercise is marked complete.
        super.onFinishClicked();

        onExerciseComplete();
    }

    @Override
    public void getQuestionnaires() {
        List<String> questionnaireIds = null;
        // Any exercise other than the two check-in kinds leaves the ID list null, which leads to
        // the unavailable alert below.
        switch (exercise) {
            case CHECK_IN:
                questionnaireIds = userSettings.getCheckInQuestionnaireIds();
                break;

            case CHECK_IN_REMOTE:
                questionnaireIds = userSettings.getCheckInRemoteQuestionnaireIds();
                break;
        }

        // A null or empty ID list never reaches the network fetch.
        if (questionnaireIds == null || questionnaireIds.isEmpty()) {
            view.showActivityUnavailableAlert();
        } else {
            getQuestionnaires(questionnaireIds);
        }
    }

    @Override
    public ArrayList<QuestionPrompt> getQuestionPrompts(List<Questionnaire> questionnaires) {
        // Flattens prompts in questionnaire order: questionnaires with 3 and 2 prompts give 5
        // prompts, with the first questionnaire's three first.
        ArrayList<QuestionPrompt> allQuestionPrompts = new ArrayList<>();
        for (Questionnaire questionnaire : questionnaires) {
            List<QuestionPrompt> questionPrompts = questionnaire.getQuestionnairePrompts();
            String questionnaireId = questionnaire.getQuestionnaireId();
            String testType = questionnaire.getTitle();
            // Prompts are changed in place, so each keeps its questionnaire's PHQ-9 flag, its ID
            // and its title (as test type) after flattening.
            for (QuestionPrompt questionPrompt : questionPrompts) {
                questionPrompt.setPhq9(questionnaire.isPhq9());
                questionPrompt.setQuestionnaireId(questionnaireId);
                questionPrompt.setTestType(testType);
            }
            allQuestionPrompts.addAll(questionPrompts);
        }
        return allQuestionPrompts;
    }

    @Override
    public void activityUnavailableAlertAcknowledged() {
        // The sentinel is set before onExerciseComplete() so it is already in place when
        // completion runs.
        view.setResultIdx(ERROR_RESULT);

        onExerciseComplete();
    }

    private void getQuestionnaires(List<String> questionnaireIds) {
        // Declared final so the zip function can read its size; its order matches the order of the
        // payload array that zip supplies.
        final List<Observable<PayloadResponseWrapper<Questionnaire>>> questionnaireObservables = new ArrayList<>();
        for (int i = 0; i < questionnaireIds.size(); i++) {
            Observable<PayloadResponseWrapper<Questionnaire>> questionnaireObservable =
                    sondeApi.getQuestionnaire(questionnaireIds.get(i))
                            .onErrorReturn(throwable -> null);

            questionnaireObservables.add(questionnaireObservable);
        }

        // Observable.zip waits for one item from each request and passes them as an array in
        // request order; with three IDs and one failed request, the list holds two payloads.
        Subscription questionnaireSubscription = RxUtils.zipWithTimer(
                Observable.zip(
                        questionnaireObservables,
                        (Object[] payloads) -> {
                            List<PayloadResponseWrapper<Questionnaire>> questionnairePayloads = new ArrayList<>();
                            for (int i = 0; i < questionnaireObservables.size(); i++) {
                                @SuppressWarnings("unchecked") PayloadResponseWrapper<Questionnaire> payload =
                                        (PayloadResponseWrapper<Questionnaire>) payloads[i];
                                if (payload != null) {
                                    questionnairePayloads.add(payload);
                                }
                            }
                            return questionnairePayloads;
                        }))
                .compose(subscribeOnIoObserveOnUi())
                .compose(RxUtils.configureLoadingVisibility(view))
                .subscribe(questionnairePayloads -> {
                    List<Questionnaire> allQuestionnaires = new ArrayList<>();
                    // An empty list means every request failed, so the alert is shown instead of
                    // prompts.
                    if (questionnairePayloads.isEmpty()) {
                        view.showActivityUnavailableAlert();
                    } else {
                        for (PayloadResponseWrapper<Questionnaire> questionnairePayload : questionnairePayloads) {
                            if (questionnairePayload != null) {
                                allQuestionnaires.add(questionnairePayload.getPayload());
                            }
                        }
                        view.setQuestionPrompts(allQuestionnaires);
                    }
                }, throwable -> {
                    Timber.e(throwable, "Error cannot get questionnaires");
                });

        subscriptions.add(questionnaireSubscription);
    }

    @Override
    protected void populateMetadata() {
        super.populateMetadata();

        // Runs after the base fills the metadata, then copies the activity's static
        // questionnaireData into it.
        metadata.setQuestionnaireData(BaseCheckInQuestionnaireActivity.questionnaireData);
    }
}
