package io.intrepid.sonde.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * An activity with a presenter. The presenter is created before any subclass onViewCreated body
 * runs, bound from onResume to onStop, and told when the views are created and destroyed.
 */
public abstract class BaseMvpActivity<T extends BaseContract.Presenter> extends BaseActivity {

  protected T presenter;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // super has bound the views and run every onViewCreated override by now.
    presenter.onViewCreated();
  }

  @Override protected void onViewCreated(Bundle savedInstanceState) {
    // Created before super, so every subclass onViewCreated body can already use it.
    presenter = createPresenter(PresenterConfigurationFactory.create(this));
    super.onViewCreated(savedInstanceState);
  }

  /**
   * Bound here rather than in onCreate or onStart, so onViewBound sees the state that the subclass
   * set in onViewCreated and anything delivered to onActivityResult.
   */
  @Override protected void onResume() {
    super.onResume();
    presenter.bindView((BaseContract.View) this);
  }

  @Override protected void onStop() {
    super.onStop();
    presenter.unbindView();
  }

  @Override protected void onDestroy() {
    // Before super, which unbinds the views.
    presenter.onViewDestroyed();
    super.onDestroy();
  }

  @NonNull
  public abstract T createPresenter(PresenterConfiguration configuration);
}
