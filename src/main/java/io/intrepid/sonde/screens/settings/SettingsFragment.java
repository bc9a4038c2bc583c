/*
 * Settings screen view. Each tap is forwarded to SettingsPresenter as the tapped view's id, and
 * the presenter calls back into the navigation, alert, logout and error methods below. The
 * fragment starts the other settings screens, the study-id screens, the log-out service and a
 * browser view of a given URI. Alerts route their positive button back to the presenter, keyed by
 * the alert's title id. The splash and study-id exits replace the current task or activity rather
 * than stacking on it.
 */
package io.intrepid.sonde.screens.settings;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameFragment;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.screens.splash.SplashActivity;
import io.intrepid.sonde.screens.studyid.StudyIdActivity;
import io.intrepid.sonde.screens.studyid.StudyIdEntryActivity;
import io.intrepid.sonde.services.LogOutService;
import io.intrepid.sonde.utils.ViewUtils;

public class SettingsFragment extends BaseFrameFragment<SettingsContract.Presenter> implements SettingsContract.View {
    @BindView(R.id.settings_log_out_noise)
    ImageView logOutNoise;

    @BindView(R.id.settings_other_info_noise)
    ImageView otherInfoNoise;

    @BindView(R.id.settings_user_info_noise)
    ImageView userInfoNoise;

    @BindView(R.id.settings_leave_study_button)
    Button leaveStudyButton;

    @BindView(R.id.settings_user_email)
    TextView userEmail;

    @BindView(R.id.root)
    RelativeLayout root;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_settings;
    }

    @NonNull
    @Override
    public SettingsPresenter createPresenter(PresenterConfiguration presenterConfiguration) {
        return new SettingsPresenter(this, presenterConfiguration);
    }

    /**
     * The three noise images are painted in the base class's layout callback instead of in
     * onViewCreated.
     */
    @Override
    public void onLayout() {
        super.onLayout();

        ViewUtils.setNoiseBackground(logOutNoise, R.color.noise);
        ViewUtils.setNoiseBackground(otherInfoNoise, R.color.noise);
        ViewUtils.setNoiseBackground(userInfoNoise, R.color.noise);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // OR-ing the flag adds the underline and keeps the button's existing paint flags.
        leaveStudyButton.setPaintFlags(leaveStudyButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected int[] getBackgroundColors() {
        // Two background colours, where the consent screen uses one.
        return new int[] {R.color.heather, R.color.dark_lavender};
    }

    /**
     * Each handler passes only the tapped view's id, so the presenter must tell the options apart
     * by that id alone.
     */
    @OnClick(R.id.settings_review_consent)
    public void onReviewConsentClick() {
        presenter.onSettingsOptionsClick(R.id.settings_review_consent);
    }

    @OnClick(R.id.settings_about_the_study)
    public void onAboutTheStudyClick() {
        presenter.onSettingsOptionsClick(R.id.settings_about_the_study);
    }

    @OnClick(R.id.settings_about_sonde)
    public void onAboutSondeClick() {
        presenter.onSettingsOptionsClick(R.id.settings_about_sonde);
    }

    @OnClick(R.id.settings_enter_new_token)
    public void onEnterNewTokenClick() {
        presenter.onSettingsOptionsClick(R.id.settings_enter_new_token);
    }

    @OnClick(R.id.settings_change_user_email)
    public void onChangeEmailClick() {
        presenter.onSettingsOptionsClick(R.id.settings_change_user_email);
    }

    @OnClick(R.id.settings_change_user_password)
    public void onChangePasswordClick() {
        presenter.onSettingsOptionsClick(R.id.settings_change_user_password);
    }

    @OnClick(R.id.settings_log_out_button)
    public void onLogOutClick() {
        presenter.onSettingsOptionsClick(R.id.settings_log_out_button);

    }

    @OnClick(R.id.settings_leave_study_button)
    public void onLeaveStudyClick() {
        presenter.onSettingsOptionsClick(R.id.settings_leave_study_button);
    }

    @Override
    public void startSondeWeb(String uri) {
        // ACTION_VIEW with the parsed URI lets whatever app handles that URI open it.
        Intent startSondeWeb = new Intent(Intent.ACTION_VIEW);
        startSondeWeb.setData(Uri.parse(uri));
        startActivity(startSondeWeb);
    }

    @Override
    public void setUserEmailInfo(String email) {
        userEmail.setText(email);
    }

    @Override
    public void showReviewConsentScreen() {
        startActivity(ReviewConsentActivity.newIntent(getActivity()));
    }

    @Override
    public void showAboutTheStudyScreen() {
        startActivity(AboutTheStudyActivity.newIntent(getActivity()));
    }

    @Override
    public void showEnterNewStudyTokenScreen() {
        startActivity(StudyIdEntryActivity.newIntent(getActivity()));
    }

    @Override
    public void showEditEmailScreen() {
        startActivity(EditEmailActivity.newIntent(getActivity()));
    }

    @Override
    public void showEditPasswordScreen() {
        startActivity(EditPasswordActivity.newIntent(getActivity()));
    }

    @Override
    public void showAlert(int title, @StringRes int message, @StringRes int positiveButton, @StringRes int negativeButton) {
        // The title id is the only value the positive callback carries back to the presenter. Two
        // alerts with the same title therefore look the same to it. The negative button only
        // cancels the dialog.
        AlertDialog baseDialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialog)
                .setMessage(message)
                .setPositiveButton(positiveButton, (dialog, which) -> presenter.setPositiveButtonAction(title))
                .setNegativeButton(negativeButton, (dialog, which) -> dialog.cancel())
                .create();
        // 0 is never a valid resource id, so 0 means "show the dialog without a title".
        if (title != 0) {
            baseDialog.setTitle(title);
        }
        baseDialog.show();
    }

    @Override
    public void logOut() {
        // This only starts the log-out service; moving to another screen is a separate view call.
        getActivity().startService(new Intent(getContext(), LogOutService.class));
    }

    @Override
    public void showSplashScreen() {
        Intent intent = new Intent(getActivity(), SplashActivity.class);
        // The extra is read by SplashActivity, where EXTRA_SKIP_SPLASH is defined.
        intent.putExtra(SplashActivity.EXTRA_SKIP_SPLASH, true);
        // NEW_TASK together with CLEAR_TASK empties the task before the splash opens, so it
        // becomes the root and back cannot return to settings.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void displayError(int messageId) {
        // The snackbar is anchored to the root layout and shows the message for the short duration
        // on an error-coloured background.
        final Snackbar snackbar = Snackbar.make(root, messageId, Snackbar.LENGTH_SHORT);
        ViewUtils.setSnackbarBackgroundColor(snackbar, R.color.error_bg);
        snackbar.show();
    }

    @Override
    public void showStudyIdScreen() {
        startActivity(StudyIdActivity.newIntent(getActivity()));
        // Finishing the host activity removes it from the back stack, so back from the study-id
        // screen does not return here.
        getActivity().finish();
    }
}
