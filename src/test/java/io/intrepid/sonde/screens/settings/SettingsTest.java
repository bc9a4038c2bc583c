package io.intrepid.sonde.screens.settings;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.LoginCredentials;
import io.intrepid.sonde.rest.SondeApi;
import io.intrepid.sonde.rest.SondeRetrofitClient;
import io.intrepid.sonde.screens.home.HomeActivity;
import io.intrepid.sonde.screens.home.HomeTestSupport;
import io.intrepid.sonde.screens.home.HomeTestSupport.Calls;
import io.intrepid.sonde.screens.splash.SplashActivity;
import io.intrepid.sonde.services.LogOutService;
import io.intrepid.sonde.settings.SharedPreferencesManager;
import io.intrepid.sonde.settings.UserSettings;
import io.intrepid.sonde.stub.SondeStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rx.schedulers.Schedulers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Application app;
    private SondeStubServer server;
    private UserSettings settings;
    private SondeApi api;
    private PresenterConfiguration configuration;
    private final Calls view = new Calls();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = HomeTestSupport.joinStudy(app);
        settings = SharedPreferencesManager.getInstance(app);
        api = SondeRetrofitClient.getApi(app);
        configuration = new PresenterConfiguration(Schedulers.immediate(), Schedulers.immediate(), settings, api);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void leavingTheStudyEndsItOnTheServerAndOnThePhoneButKeepsTheLogin() {
        SettingsPresenter presenter = new SettingsPresenter(view.fake(SettingsContract.View.class), configuration);

        presenter.onSettingsOptionsClick(R.id.settings_leave_study_button);
        // The fragment hands back the title of the confirmed alert.
        presenter.setPositiveButtonAction((int) view.last("showAlert")[0]);

        assertEquals(1, view.count("showStudyIdScreen"));
        assertNull(settings.getVersion());
        assertTrue(settings.isLoggedIn());
        assertNull(api.getVersion().toBlocking().single().getPayload());
    }

    @Test
    public void confirmingLogOutStartsTheLogOutAndReturnsToTheEntryScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.newIntent(app, 0)).setup().get();
        home.findViewById(R.id.settings_log_out_button).performClick();
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(LogOutService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Intent splash = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra(SplashActivity.EXTRA_SKIP_SPLASH, false));
    }

    @Test
    public void aNewEmailIsStoredAndWaitsForItsCode() {
        EditEmailPresenter presenter = new EditEmailPresenter(view.fake(EditEmailContract.View.class), configuration);

        presenter.editEmailChanged("new@example.org");
        presenter.updateEmail();

        assertEquals(settings.getSondeUser().getId(), view.last("navigateToEmailConfirmation")[0]);
        assertEquals("new@example.org", settings.getSondeUser().getEmail());
        assertNotNull(server.lastCode("new@example.org"));
    }

    @Test
    public void aNewPasswordNeedsTheCurrentOne() {
        EditPasswordPresenter presenter = new EditPasswordPresenter(view.fake(EditPasswordContract.View.class), configuration);
        presenter.setCurrentPassword("not-my-password");
        presenter.setNewPassword("brand-new-secret");
        presenter.setReenterPassword("brand-new-secret");

        presenter.updatePassword();
        assertEquals(R.string.update_password_mismatch, view.last("displayError")[0]);

        presenter.setCurrentPassword(HomeTestSupport.PASSWORD);
        presenter.updatePassword();
        assertEquals(1, view.count("onClose"));
        assertNotNull(api.signIn(new LoginCredentials(HomeTestSupport.EMAIL, "brand-new-secret"))
                .toBlocking().single().getPayload());
    }
}
