/*
 * Runs the email-confirmation screen. The user types a code, each edit goes to the presenter, and
 * a click on the panel asks the presenter to confirm it. The presenter answers through this
 * class's view methods: it enables the button, shows errors or the incorrect-code alert, toggles
 * the loading UI and navigates home. The user id comes from the launching intent and goes straight
 * to the presenter. The position index is kept here only to forward to the home screen.
 */
package io.intrepid.sonde.screens.confirmemail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameMvpActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.screens.home.HomeActivity;
import io.intrepid.sonde.ui.SimpleNavigationLayout;
import io.intrepid.sonde.utils.ViewUtils;

public class ConfirmEmailActivity extends BaseFrameMvpActivity<ConfirmEmailContract.Presenter> implements ConfirmEmailContract.View {

    /**
     * Extra keys shared by newIntent, which writes them, and onViewCreated, which reads them back.
     */
    private static final String EXTRA_USER_ID = "userId";
    private static final String EXTRA_POSITION_IDX = "positionIdx";

    @BindView(R.id.root) ViewGroup rootView;
    @BindView(R.id.nav_layout) SimpleNavigationLayout navigationLayout;
    @BindView(R.id.loading_animation) FrameLayout loadingAnimation;
    @BindView(R.id.code_input) EditText codeInput;

    /**
     * Read once from the intent and only passed on to HomeActivity.newIntent when confirmation
     * succeeds.
     */
    private int positionIdx;

    /**
     * Callers should build the launch intent here so both extras are stored under the keys
     * onViewCreated reads.
     */
    public static Intent newIntent(Context context, String userId, int positionIdx) {
        Intent intent = new Intent(context, ConfirmEmailActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_POSITION_IDX, positionIdx);
        return intent;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_confirm_email;
    }

    @Override
    protected int[] getBackgroundColors() {
        // Two color resources handed to the base activity for this screen's background.
        return new int[] { R.color.heather, R.color.dark_lavender };
    }

    @NonNull
    @Override
    public ConfirmEmailContract.Presenter createPresenter(final PresenterConfiguration configuration) {
        return new ConfirmEmailPresenter(this, configuration);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // The presenter needs the id before any click, because both the confirm and resend
        // requests send it; a missing extra yields null.
        presenter.setUserId(getIntent().getStringExtra(EXTRA_USER_ID));
        // Falls back to 1 when the launching intent carries no position index.
        positionIdx = getIntent().getIntExtra(EXTRA_POSITION_IDX, 1);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.confirm_email);
        }
        navigationLayout.setPrimaryText(R.string.confirm_email);
        // The button starts disabled and is only enabled once a text change reports a non-empty
        // code to the presenter.
        setPrimaryNavButtonEnabled(false);
    }

    @Override
    public void onLayout() {
        super.onLayout();
        navigationLayout.setNoiseBackground(R.color.noise);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The action-bar up arrow simply finishes this activity; every other item is left to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @OnTextChanged(R.id.code_input)
    public void onCodeInputChanged() {
        // Fires on every edit, including the presenter's own setCodeText(""), which reports ""
        // back and so disables the button again.
        presenter.setCodeInput(codeInput.getText().toString());
    }

    /**
     * The click is taken from panel_layout, not from the navigation layout that
     * setPrimaryNavButtonEnabled toggles.
     */
    @OnClick(R.id.panel_layout)
    public void primaryNavButtonClicked() {
        presenter.primaryNavButtonClicked();
    }

    @Override
    public void navigateToHome() {
        Intent intent = HomeActivity.newIntent(this, positionIdx);
        // Clearing the task means Back from home cannot return to this screen or anything launched
        // before it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void setPrimaryNavButtonEnabled(boolean isEnabled) {
        // Enabling is applied to the whole navigation layout.
        navigationLayout.setEnabled(isEnabled);
    }

    @Override
    public void showErrorMessage(int messageResId) {
        // The soft keyboard is dismissed first so it does not cover the snackbar at the bottom of
        // the screen.
        hideKeyboard();
        Snackbar snackbar = Snackbar.make(rootView, messageResId, Snackbar.LENGTH_SHORT);
        ViewUtils.setSnackbarBackgroundColor(snackbar, R.color.error_bg);
        snackbar.show();
    }

    @Override
    public void setCodeText(String text) {
        codeInput.setText(text);
    }

    @Override
    public void showIncorrectCodeAlert() {
        // Both buttons clear the typed code through the presenter; only "resend code" also
        // requests a new code.
        new AlertDialog.Builder(this, R.style.AlertDialog)
                .setMessage(R.string.incorrect_code_alert_message)
                .setNegativeButton(R.string.try_again, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.negativeAlertButtonClicked();
                    }
                })
                .setPositiveButton(R.string.resend_code, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.positiveAlertButtonClicked();
                    }
                })
                .show();
    }

    @Override
    public void setLoadingUiVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so the hidden animation takes no layout space.
        if (isVisible) {
            loadingAnimation.setVisibility(View.VISIBLE);
        } else {
            loadingAnimation.setVisibility(View.GONE);
        }
    }

    private void hideKeyboard() {
        // With no focused view there is no window token and no keyboard to hide, so nothing is
        // done.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
