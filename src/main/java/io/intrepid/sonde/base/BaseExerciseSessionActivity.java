/*
 * Base activity for a running exercise that implements shared session view calls. Results are
 * handed to TestResultsEncryptionService with a filename, the device id comes from the Google Play
 * services InstanceID, and moving on within a set goes through NavUtils.
 */
package io.intrepid.sonde.base;

import com.google.android.gms.iid.InstanceID;

import io.intrepid.sonde.models.GeneralResultsMetadata;
import io.intrepid.sonde.services.TestResultsEncryptionService;
import io.intrepid.sonde.utils.NavUtils;

public abstract class BaseExerciseSessionActivity<T extends BaseExerciseSessionContract.Presenter> extends BaseFrameMvpActivity<T> implements BaseExerciseSessionContract.View {

  @Override
  public void encryptResults(GeneralResultsMetadata resultMetadata, String filename) {
    startService(TestResultsEncryptionService.newIntent(this, resultMetadata, filename));
  }

  @Override
  public String getDeviceUuid() {
    InstanceID instanceID = InstanceID.getInstance(this);
    return instanceID.getId();
  }

  @Override
  public void navigateToNextExerciseInSet(String exerciseTypeId) {
    NavUtils.navigateWithinExerciseSet(this, exerciseTypeId);
  }

}
