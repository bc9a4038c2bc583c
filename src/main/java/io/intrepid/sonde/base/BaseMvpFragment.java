package io.intrepid.sonde.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A fragment with a presenter. One presenter serves the fragment for its whole life, across every
 * view it creates, for example when it comes back from the back stack.
 */
public abstract class BaseMvpFragment<T extends BaseContract.Presenter> extends BaseFragment {

  protected T presenter;

  /**
   * Runs after onAttach, so createPresenter can use what the fragment took from its host there.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = createPresenter(PresenterConfigurationFactory.create(getContext()));
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A view rebuilt from the back stack comes after onStop unbound the presenter, so it is bound
    // again before the presenter is told of the new views.
    presenter.bindView((BaseContract.View) this);
    presenter.onViewCreated();
  }

  /**
   * Bound in onResume because the host's onActivityResult comes after onStart, and onViewBound
   * must see what it passed on.
   */
  @Override
  public void onResume() {
    super.onResume();
    presenter.bindView((BaseContract.View) this);
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.unbindView();
  }

  @Override
  public void onDestroyView() {
    // Before super, which unbinds the views.
    presenter.onViewDestroyed();
    super.onDestroyView();
  }

  @NonNull
  public abstract T createPresenter(PresenterConfiguration configuration);
}
