/*
 * Contract for a running exercise: the view leaves, closes, moves to the next exercise in a set,
 * encrypts results and reports a device id, while the presenter handles the finish click.
 */
package io.intrepid.sonde.base;

import io.intrepid.sonde.models.GeneralResultsMetadata;

public class BaseExerciseSessionContract {
  public interface View extends BaseContract.View {
    void leaveExercise();

    void navigateToNextExerciseInSet(String exerciseTypeId);

    void encryptResults(GeneralResultsMetadata resultMetadata, String filename);

    void closeScreen();

    String getDeviceUuid();
  }

  public interface Presenter<T extends View> extends BaseContract.Presenter<T> {
    void onFinishClicked();
  }
}
