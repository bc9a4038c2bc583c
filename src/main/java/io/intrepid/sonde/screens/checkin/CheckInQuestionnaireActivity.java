/*
 * Concrete check-in questionnaire screen, which supplies a presenter built for CHECK_IN with fresh
 * results metadata plus an intent factory, while the base class handles the rest.
 */
package io.intrepid.sonde.screens.checkin;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.CheckinResultsMetadata;
import io.intrepid.sonde.models.Exercise;

public class CheckInQuestionnaireActivity extends BaseCheckInQuestionnaireActivity {

  public static Intent newIntent(Context context) {
    return new Intent(context, CheckInQuestionnaireActivity.class);
  }

  @NonNull @Override
  public CheckInQuestionnaireContract.Presenter createPresenter(
      PresenterConfiguration presenterConfiguration) {
    // A new metadata object per presenter, so responses from an earlier session are not reused.
    return new CheckInQuestionnairePresenter(this, presenterConfiguration,
        Exercise.CHECK_IN, new CheckinResultsMetadata());
  }
}
