/*
 * Binds the settings fragment's views and wires its click handlers. The constructor looks up each
 * id in the source view, assigns the field-backed views to the target and attaches a debouncing
 * listener that calls the matching target method. The clickable views are kept in private fields
 * so unbind can detach their listeners. unbind then nulls the fields and the target, and the
 * binding supports it only once.
 */
package io.intrepid.sonde.screens.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intrepid.sonde.R;

public class SettingsFragment_ViewBinding<T extends SettingsFragment> implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * One reference per clickable view, so unbind can remove listeners even from views that have no
   * field on the target.
   */
  private View leaveStudyButtonView;
  private View reviewConsentView;
  private View aboutTheStudyView;
  private View aboutSondeView;
  private View enterNewTokenView;
  private View changeEmailView;
  private View changePasswordView;
  private View logOutButtonView;

  @UiThread
  public SettingsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup in turn.
    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.logOutNoise = Utils.findRequiredViewAsType(source, R.id.settings_log_out_noise, "field 'logOutNoise'", ImageView.class);
    target.otherInfoNoise = Utils.findRequiredViewAsType(source, R.id.settings_other_info_noise, "field 'otherInfoNoise'", ImageView.class);
    target.userInfoNoise = Utils.findRequiredViewAsType(source, R.id.settings_user_info_noise, "field 'userInfoNoise'", ImageView.class);
    // This id backs both a field and a click method. It is therefore looked up once and then cast,
    // rather than looked up a second time.
    view = Utils.findRequiredView(source, R.id.settings_leave_study_button, "field 'leaveStudyButton' and method 'onLeaveStudyClick'");
    target.leaveStudyButton = Utils.castView(view, R.id.settings_leave_study_button, "field 'leaveStudyButton'", Button.class);
    leaveStudyButtonView = view;
    // ButterKnife's DebouncingOnClickListener ignores further taps until the previous click has
    // been handled. Quick repeated taps therefore do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, which is why unbind must detach it.
        target.onLeaveStudyClick();
      }
    });
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.settings_user_email, "field 'userEmail'", TextView.class);
    // This view has only a click method and no target field, so it is kept in this class and never
    // assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.settings_review_consent, "method 'onReviewConsentClick'");
    reviewConsentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewConsentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_about_the_study, "method 'onAboutTheStudyClick'");
    aboutTheStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutTheStudyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_about_sonde, "method 'onAboutSondeClick'");
    aboutSondeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutSondeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_enter_new_token, "method 'onEnterNewTokenClick'");
    enterNewTokenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterNewTokenClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_change_user_email, "method 'onChangeEmailClick'");
    changeEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_change_user_password, "method 'onChangePasswordClick'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
    // The log-out row is wired last. Like every row, it only forwards its id to the fragment's
    // handler.
    view = Utils.findRequiredView(source, R.id.settings_log_out_button, "method 'onLogOutClick'");
    logOutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogOutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor assigned on the target.
    target.root = null;
    target.logOutNoise = null;
    target.otherInfoNoise = null;
    target.userInfoNoise = null;
    target.leaveStudyButton = null;
    target.userEmail = null;

    // Each listener captures the target. Removing them stops any view still held elsewhere from
    // keeping the fragment reachable.
    leaveStudyButtonView.setOnClickListener(null);
    leaveStudyButtonView = null;
    reviewConsentView.setOnClickListener(null);
    reviewConsentView = null;
    aboutTheStudyView.setOnClickListener(null);
    aboutTheStudyView = null;
    aboutSondeView.setOnClickListener(null);
    aboutSondeView = null;
    enterNewTokenView.setOnClickListener(null);
    enterNewTokenView = null;
    changeEmailView.setOnClickListener(null);
    changeEmailView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    logOutButtonView.setOnClickListener(null);
    logOutButtonView = null;

    // The target is cleared last, after every use of it above, so the check at the top catches a
    // second call.
    this.target = null;
  }
}
