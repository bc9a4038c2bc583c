/*
 * Builds a SondeFrame over the fragment's root view in onViewCreated and destroys it in
 * onDestroyView. The frame therefore follows the view's lifecycle, not the fragment's, and is
 * rebuilt whenever the view is recreated.
 */
package io.intrepid.sonde.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class BaseFrameFragment<T extends BaseContract.Presenter> extends BaseMvpFragment<T>
    implements SondeFrame.Callback {

  protected SondeFrame frame;

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    frame = new SondeFrame(view, this, getBackgroundColors());
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    frame.onDestroy();
  }

  @Override public void onLayout() {

  }

  /**
   * Null means no colors are given; override it to return color resource ids.
   */
  protected int[] getBackgroundColors() {
    return null;
  }
}
