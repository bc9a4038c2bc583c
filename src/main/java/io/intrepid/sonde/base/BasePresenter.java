/*
 * Holds the view plus the settings, API and schedulers taken from the configuration, and a
 * subscription set tied to view binding. bindView and unbindView run the subclass hooks only when
 * the bound state changes. Unbinding cancels all pending subscriptions, and observables composed
 * with subscribeOnIoObserveOnUi work on the IO scheduler and deliver on the UI scheduler.
 */
package io.intrepid.sonde.base;

import android.support.annotation.NonNull;

import io.intrepid.sonde.rest.SondeApi;
import io.intrepid.sonde.settings.UserSettings;

import rx.Observable;
import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<T extends BaseContract.View> implements BaseContract.Presenter<T> {

  protected T view;
  protected final CompositeSubscription subscriptions = new CompositeSubscription();
  /**
   * Starts false even though the constructor stores a view, so the first bindView still runs
   * onViewBound; a repeated bind while bound only swaps the view.
   */
  private boolean isViewBound = false;

  @NonNull protected final UserSettings userSettings;
  @NonNull protected final SondeApi sondeApi;
  @NonNull protected final Scheduler ioScheduler;
  @NonNull protected final Scheduler uiScheduler;

  public BasePresenter(@NonNull T view, @NonNull PresenterConfiguration configuration) {
    this.view = view;
    this.ioScheduler = configuration.getIoScheduler();
    this.uiScheduler = configuration.getUiScheduler();
    this.userSettings = configuration.getUserSettings();
    this.sondeApi = configuration.getSondeApi();
  }

  @Override public void onViewCreated() {
  }

  @Override public final void bindView(@NonNull T view) {
    this.view = view;
    if (!isViewBound) {
      onViewBound();
      isViewBound = true;
    }
  }

  protected void onViewBound() {

  }

  @Override public final void unbindView() {
    // Runs while the view and subscriptions are still live, before both are dropped.
    onPreUnbindView();
    // clear unsubscribes everything but keeps the set usable, so a later bind can add new
    // subscriptions.
    subscriptions.clear();
    view = null;
    if (isViewBound) {
      onViewUnbound();
      isViewBound = false;
    }
  }

  protected void onPreUnbindView() {

  }

  protected void onViewUnbound() {

  }

  @Override public void onViewDestroyed() {

  }

  /**
   * Use with compose, so a chain does its work on the IO scheduler and delivers results on the UI
   * scheduler.
   */
  protected <R> Observable.Transformer<R, R> subscribeOnIoObserveOnUi() {
    return observable -> {
      return observable.subscribeOn(ioScheduler)
          .observeOn(uiScheduler);
    };
  }
}
