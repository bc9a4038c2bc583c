/*
 * Launch point for the remote check-in questionnaire: it reuses the shared questionnaire screen
 * and only supplies a presenter set to CHECK_IN_REMOTE, so the remote questionnaire IDs are the
 * ones loaded.
 */
package io.intrepid.sonde.screens.checkin;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.CheckinResultsMetadata;
import io.intrepid.sonde.models.Exercise;

public class CheckInQuestionnaireRemoteActivity extends BaseCheckInQuestionnaireActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, CheckInQuestionnaireRemoteActivity.class);
    }

    @Override
    @NonNull
    public CheckInQuestionnaireContract.Presenter createPresenter(PresenterConfiguration configuration) {
        // Each presenter gets fresh, empty metadata.
        return new CheckInQuestionnairePresenter(this, configuration, Exercise.CHECK_IN_REMOTE, new CheckinResultsMetadata());
    }

}
