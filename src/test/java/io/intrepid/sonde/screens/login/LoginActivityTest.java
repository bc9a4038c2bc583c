package io.intrepid.sonde.screens.login;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import io.intrepid.sonde.R;
import io.intrepid.sonde.TestSupport.StandInServer;
import io.intrepid.sonde.screens.confirmemail.ConfirmEmailActivity;
import io.intrepid.sonde.screens.home.HomeActivity;
import io.intrepid.sonde.settings.SharedPreferencesManager;
import io.intrepid.sonde.stub.SondeStubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static io.intrepid.sonde.TestSupport.confirm;
import static io.intrepid.sonde.TestSupport.nextScreen;
import static io.intrepid.sonde.TestSupport.open;
import static io.intrepid.sonde.TestSupport.signUp;
import static io.intrepid.sonde.TestSupport.tap;
import static io.intrepid.sonde.TestSupport.type;
import static io.intrepid.sonde.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String EMAIL = "sam@example.org";
    private static final String PASSWORD = "password1";

    @Rule
    public final StandInServer standIn = new StandInServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens a fresh login screen, types the shared email and the given password, and taps the
     * panel, which submits the form.
     */
    private LoginActivity logIn(String password) {
        LoginActivity screen = open(LoginActivity.class, LoginActivity.newIntent(app));
        type(screen, R.id.email_input, EMAIL);
        type(screen, R.id.password_input, password);
        tap(screen, R.id.panel_layout);
        return screen;
    }

    @Test
    public void logsInToTheStudyAndOpensHome() throws Exception {
        // The account is signed up and then confirmed on the server before logging in.
        confirm(standIn.server, signUp(EMAIL, PASSWORD, "sonde1"), EMAIL);

        Intent home = nextScreen(logIn(PASSWORD));

        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(SharedPreferencesManager.getInstance(app).isLoggedIn());
        // A successful log-in also stores a Version in the settings.
        assertNotNull(SharedPreferencesManager.getInstance(app).getVersion());
    }

    @Test
    public void unconfirmedAccountConfirmsItsEmailThenOpensHome() throws Exception {
        // Signed up but never confirmed, so the log-in is expected to lead to the confirmation
        // screen.
        signUp(EMAIL, PASSWORD, "sonde1");

        Intent confirmEmail = nextScreen(logIn(PASSWORD));
        assertEquals(ConfirmEmailActivity.class.getName(), confirmEmail.getComponent().getClassName());
        ConfirmEmailActivity confirmScreen = open(ConfirmEmailActivity.class, confirmEmail);
        type(confirmScreen, R.id.code_input, standIn.server.lastCode(EMAIL));
        tap(confirmScreen, R.id.panel_layout);

        assertEquals(HomeActivity.class.getName(), nextScreen(confirmScreen).getComponent().getClassName());
        assertTrue(SharedPreferencesManager.getInstance(app).isLoggedIn());
    }

    @Test
    public void wrongPasswordShowsTheCredentialsErrorAndStays() throws Exception {
        confirm(standIn.server, signUp(EMAIL, PASSWORD, "sonde1"), EMAIL);

        LoginActivity screen = logIn("password2");

        waitUntil(() -> screen.findViewById(R.id.snackbar_text) != null);
        assertEquals(app.getString(R.string.login_error_credentials_invalid),
                ((TextView) screen.findViewById(R.id.snackbar_text)).getText().toString());
        // No next screen was started, so the user stays on the login screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void forbiddenSignInWhoseBodyNamesNoAccountShowsTheGenericError() throws Exception {
        // A server that answers 403 with a plain page, not the JSON of an unconfirmed account.
        standIn.server.stop();
        HttpServer server = HttpServer.create(new InetSocketAddress(SondeStubServer.DEFAULT_PORT), 0);
        server.createContext("/", exchange -> {
            byte[] page = "Forbidden".getBytes(StandardCharsets.US_ASCII);
            // The content length is the body's byte count, so the client reads the whole page.
            exchange.sendResponseHeaders(403, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            LoginActivity screen = logIn(PASSWORD);

            waitUntil(() -> screen.findViewById(R.id.snackbar_text) != null);
            assertEquals(app.getString(R.string.login_sign_in_error_generic),
                    ((TextView) screen.findViewById(R.id.snackbar_text)).getText().toString());
            assertNull(shadowOf(screen).getNextStartedActivity());
        } finally {
            // Stopping the server in finally frees the port even if an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void passwordRecoverySendsTheLinkThenBackStepsToLogIn() throws Exception {
        confirm(standIn.server, signUp(EMAIL, PASSWORD, "sonde1"), EMAIL);
        LoginActivity screen = open(LoginActivity.class, LoginActivity.newIntent(app));
        tap(screen, R.id.forgot_password_button);
        // Recovery mode hides the password field and sends only the email.
        assertEquals(View.GONE, screen.findViewById(R.id.password_textinputlayout).getVisibility());

        // An address with no account gives the email-not-found error, and the screen stays in
        // recovery mode.
        type(screen, R.id.email_input, "nobody@example.org");
        tap(screen, R.id.panel_layout);
        waitUntil(() -> screen.findViewById(R.id.snackbar_text) != null);
        assertEquals(app.getString(R.string.login_error_email_not_found),
                ((TextView) screen.findViewById(R.id.snackbar_text)).getText().toString());

        type(screen, R.id.email_input, EMAIL);
        tap(screen, R.id.panel_layout);
        // Waits until the email field is hidden, which marks the link-sent state.
        waitUntil(() -> screen.findViewById(R.id.email_textinputlayout).getVisibility() == View.GONE);
        assertEquals(app.getString(R.string.login_link_sent_text),
                ((TextView) screen.findViewById(R.id.message_text_view)).getText().toString());

        // Back goes link sent -> recovery -> log in, and only then leaves the screen.
        screen.onBackPressed();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.email_textinputlayout).getVisibility());
        screen.onBackPressed();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.password_textinputlayout).getVisibility());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
