/*
 * Builds a SondeActivityFrame over this activity once its view exists, using the subclass's
 * background colors. It destroys the frame in onDestroy.
 */
package io.intrepid.sonde.base;

import android.os.Bundle;

public abstract class BaseFrameActivity extends BaseActivity implements SondeFrame.Callback {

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

  /**
   * A null default means no colors are given; subclasses return color resource ids.
   */
  protected int[] getBackgroundColors() {
    return null;
  }
}
