/*
 * Pairs an empty view marker with the presenter's view lifecycle and binding calls.
 */
package io.intrepid.sonde.base;

public class BaseContract {
  public interface View {
  }

  public interface Presenter<T extends View> {
    void onViewCreated();

    void onViewDestroyed();

    void bindView(T view);

    void unbindView();
  }
}
