/*
 * The same frame setup as the plain frame activity, for MVP activities. The frame is created with
 * the subclass's background colors after the view is created and destroyed in onDestroy.
 */
package io.intrepid.sonde.base;

import android.os.Bundle;

public abstract class BaseFrameMvpActivity<T extends BaseContract.Presenter> extends BaseMvpActivity<T>
    implements SondeFrame.Callback {

  protected SondeActivityFrame frame;

  @Override protected void onViewCreated(Bundle savedInstanceState) {
    super.onViewCreated(savedInstanceState);
    frame = new SondeActivityFrame(this, this, getBackgroundColors());
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    frame.onDestroy();
  }

  @Override public void onLayout() {

  }

  protected int[] getBackgroundColors() {
    return null;
  }
}
