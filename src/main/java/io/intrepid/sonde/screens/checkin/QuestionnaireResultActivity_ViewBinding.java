/*
 * Binds QuestionnaireResultActivity's annotated fields to views under a given root and routes
 * clicks on three of them to its click methods. The constructor looks each view up by ID and fails
 * if one is missing or of the wrong type. unbind() later clears the fields and listeners. It keeps
 * its own references to the clickable views so unbind can detach their listeners after the
 * activity's fields are nulled.
 */
package io.intrepid.sonde.screens.checkin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class QuestionnaireResultActivity_ViewBinding<T extends QuestionnaireResultActivity> implements Unbinder {
  protected T target;

  private View primaryNavButtonView;
  private View learnMoreView;
  private View backToExercisesView;

  @UiThread
  public QuestionnaireResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", RelativeLayout.class);
    // One lookup serves both the navigationLayout field and its click handler, so the view is also
    // kept in primaryNavButtonView.
    View view = Utils.findRequiredView(source, R.id.nav_layout, "field 'navigationLayout' and method 'primaryNavButtonClicked'");
    target.navigationLayout = Utils.castView(view, R.id.nav_layout, "field 'navigationLayout'", SimpleNavigationLayout.class);
    primaryNavButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.primaryNavButtonClicked();
      }
    });
    target.excerptText = Utils.findRequiredViewAsType(source, R.id.excerpt_text_view, "field 'excerptText'", TextView.class);
    target.takeActionText = Utils.findRequiredViewAsType(source, R.id.take_action_text_view, "field 'takeActionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.learn_more_text_view, "field 'learnMoreButton' and method 'learnMoreClicked'");
    target.learnMoreButton = Utils.castView(view, R.id.learn_more_text_view, "field 'learnMoreButton'", TextView.class);
    learnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.learnMoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_to_exercises_text_view, "field 'backToExercisesButton' and method 'backToExercisesClicked'");
    target.backToExercisesButton = Utils.castView(view, R.id.back_to_exercises_text_view, "field 'backToExercisesButton'", TextView.class);
    backToExercisesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToExercisesClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.navigationLayout = null;
    target.excerptText = null;
    target.takeActionText = null;
    target.learnMoreButton = null;
    target.backToExercisesButton = null;

    // Listeners are detached through the saved views because the activity's fields were already
    // nulled above.
    primaryNavButtonView.setOnClickListener(null);
    primaryNavButtonView = null;
    learnMoreView.setOnClickListener(null);
    learnMoreView = null;
    backToExercisesView.setOnClickListener(null);
    backToExercisesView = null;

    // Nulling the target is what marks the bindings as cleared for the check at the top.
    this.target = null;
  }
}
