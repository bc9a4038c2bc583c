package io.intrepid.sonde.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the content view from getLayoutResourceId and binds its views. Subclasses do their setup in
 * onViewCreated, which runs once the views are bound, rather than in onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

  private Unbinder unbinder;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutResourceId());
    unbinder = ButterKnife.bind(this);
    onViewCreated(savedInstanceState);
  }

  /**
   * Runs at the end of onCreate, after the views are bound. Overrides must call super first.
   */
  protected void onViewCreated(Bundle savedInstanceState) {

  }

  /**
   * Up closes this screen and returns to the one below it.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
  }

  @LayoutRes
  protected abstract int getLayoutResourceId();
}
