/*
 * Binds the exercises list onto the fragment's exercisesRecyclerView field and clears it on
 * unbind. Binding throws if R.id.recyclerView is absent or is not a RecyclerView.
 */
package io.intrepid.sonde.screens.exercises;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class ExercisesFragment_ViewBinding<T extends ExercisesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ExercisesFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.exercisesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'exercisesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because this.target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exercisesRecyclerView = null;

    this.target = null;
  }
}
