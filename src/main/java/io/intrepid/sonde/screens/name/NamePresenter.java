/*
 * Tracks the typed name and shows or hides the clear button and enables or disables Next together,
 * depending on whether the name is empty. On Next, it writes the name to the stored user and then
 * opens the date-of-birth screen.
 */
package io.intrepid.sonde.screens.name;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.SondeUser;

class NamePresenter extends BasePresenter<NameContract.View> implements NameContract.Presenter {

    /**
     * Null until the first onNameInputChanged call; onNextClicked saves whatever value it holds.
     */
    private String name;

    NamePresenter(@NonNull NameContract.View view, @NonNull PresenterConfiguration configuration) {
        super(view, configuration);
    }

    @Override
    public void onNameInputChanged(String currentText) {
        name = currentText;

        // Only the exact empty string counts as empty, so input that is only spaces, such as "  ",
        // still enables Next.
        if (name.equals("")) {
            view.showClearTextButton(false);
            view.setNavBarEnabled(false);
        } else {
            view.showClearTextButton(true);
            view.setNavBarEnabled(true);
        }
    }

    @Override
    public void onNextClicked() {
        saveUserName(name);
        view.navigateToDateOfBirth();
    }

    @Override
    public void clearTextButtonClicked() {
        name = "";
        // Setting the text on the view fires its text watcher, which calls onNameInputChanged(""),
        // and that hides the button and disables Next.
        view.setText(name);
    }

    @VisibleForTesting
    void saveUserName(String name) {
        SondeUser sondeUser;
        // Updates the stored user if one exists rather than replacing it, so this code changes
        // only its name before writing it back.
        if (userSettings.getSondeUser() != null) {
            sondeUser = userSettings.getSondeUser();
        } else {
            sondeUser = new SondeUser();
        }
        sondeUser.setName(name);
        userSettings.setSondeUser(sondeUser);
    }
}
