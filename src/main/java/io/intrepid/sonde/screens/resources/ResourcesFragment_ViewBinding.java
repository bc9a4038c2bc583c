/*
 * Binds ResourcesFragment's five view fields and its two crisis-option click handlers to views
 * found under a source view. It keeps the two clickable views so that unbind can remove their
 * listeners. After unbind every bound field on the fragment is null, and a repeat unbind throws.
 */
package io.intrepid.sonde.screens.resources;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class ResourcesFragment_ViewBinding<T extends ResourcesFragment> implements Unbinder {
  protected T target;

  private View suicidePreventionView;

  private View crisisTextLineView;

  @UiThread
  public ResourcesFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so the
    // fragment layout must contain all five views.
    target.resourcesMoreInformationNoise = Utils.findRequiredViewAsType(source, R.id.resources_more_information_noise, "field 'resourcesMoreInformationNoise'", ImageView.class);
    target.resourcesCommunityNoise = Utils.findRequiredViewAsType(source, R.id.resources_community_noise, "field 'resourcesCommunityNoise'", ImageView.class);
    target.resourcesCrisisCenterNoise = Utils.findRequiredViewAsType(source, R.id.resources_crisis_center_noise, "field 'resourcesCrisisCenterNoise'", ImageView.class);
    target.moreInfoLinearLayout = Utils.findRequiredViewAsType(source, R.id.resources_more_info_linear_layout, "field 'moreInfoLinearLayout'", LinearLayout.class);
    target.communityLinearLayout = Utils.findRequiredViewAsType(source, R.id.resources_community_linear_layout, "field 'communityLinearLayout'", LinearLayout.class);
    View view;
    // The local view is reused for each clickable view, and the field keeps a reference so unbind
    // can reach it later.
    view = Utils.findRequiredView(source, R.id.crisis_center_suicide_prevention, "method 'onSuicidePreventionClicked'");
    suicidePreventionView = view;
    // Debounced, so rapid repeated taps call onSuicidePreventionClicked once rather than opening
    // several call screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuicidePreventionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.crisis_center_crisis_text_line, "method 'onTextLineClicked'");
    crisisTextLineView = view;
    // Same pattern for the text-line option, which leads to onTextLineClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextLineClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these fields are cleared, the fragment reads null from them.
    target.resourcesMoreInformationNoise = null;
    target.resourcesCommunityNoise = null;
    target.resourcesCrisisCenterNoise = null;
    target.moreInfoLinearLayout = null;
    target.communityLinearLayout = null;

    // Listeners are removed before the references are dropped, so stale views can no longer call
    // into the fragment.
    suicidePreventionView.setOnClickListener(null);
    suicidePreventionView = null;
    crisisTextLineView.setOnClickListener(null);
    crisisTextLineView = null;

    this.target = null;
  }
}
