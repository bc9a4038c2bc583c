/*
 * Collects the user's name during account creation and sends each input event to a presenter,
 * which decides what the screen shows. Text changes, taps on the clear button and taps on the
 * panel go to the presenter. The presenter calls back through showClearTextButton,
 * setNavBarEnabled, setText and navigateToDateOfBirth to update the views or open the
 * date-of-birth screen. The navigation bar starts disabled and stays that way until the presenter
 * sees non-empty text.
 */
package io.intrepid.sonde.screens.name;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameMvpActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.screens.dateofbirth.DateOfBirthActivity;
import io.intrepid.sonde.ui.SimpleNavigationLayout;

public class NameActivity extends BaseFrameMvpActivity<NameContract.Presenter>
        implements NameContract.View {

    @BindView(R.id.nav_layout)
    SimpleNavigationLayout navigationLayout;
    @BindView(R.id.name_input)
    EditText nameInput;
    @BindView(R.id.clear_text_button)
    ImageView clearNameInputView;

    public static Intent newIntent(Context context) {
        return new Intent(context, NameActivity.class);
    }

    @Override
    protected int[] getBackgroundColors() {
        return new int[]{R.color.pale_teal, R.color.greeny_blue};
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_name;
    }

    @Override
    public void onLayout() {
        super.onLayout();
        navigationLayout.setNoiseBackground(R.color.noise);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // getSupportActionBar returns null when the theme provides no action bar, so the title
            // is only set when one exists.
            actionBar.setTitle(R.string.create_account);
        }

        navigationLayout.setPrimaryText(R.string.next);
        // Disabled at creation; only a later onNameInputChanged call with non-empty text enables
        // it again.
        setNavBarEnabled(false);
    }

    @NonNull
    @Override
    public NameContract.Presenter createPresenter(PresenterConfiguration configuration) {
        return new NamePresenter(this, configuration);
    }

    @OnTextChanged(R.id.name_input)
    public void onNameInputChanged() {
        // Sends the whole current text, not the changed part, so the presenter can compare it with
        // the empty string directly. This also runs when setText is called from code, so clearing
        // the field reaches the presenter through here as well.
        presenter.onNameInputChanged(nameInput.getText().toString());
    }

    @OnClick(R.id.panel_layout)
    public void onNextClicked() {
        // The whole panel is the click target for Next, not a separate button.
        presenter.onNextClicked();
    }

    @OnClick(R.id.clear_text_button)
    public void clearTextButtonClicked() {
        presenter.clearTextButtonClicked();
    }

    @Override
    public void showClearTextButton(boolean show) {
        if (show) {
            clearNameInputView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden icon takes no space in the layout.
            clearNameInputView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNavBarEnabled(boolean enabled) {
        navigationLayout.setEnabled(enabled);

    }

    @Override
    public void setText(String name) {
        nameInput.setText(name);
    }

    @Override
    public void navigateToDateOfBirth() {
        startActivity(DateOfBirthActivity.newIntent(this));
    }
}
