package io.intrepid.sonde.screens;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import io.intrepid.sonde.models.ConfirmEmailRequestBody;
import io.intrepid.sonde.models.SignUpRequestBody;
import io.intrepid.sonde.models.SondeUser;
import io.intrepid.sonde.rest.SondeApi;
import io.intrepid.sonde.rest.SondeRetrofitClient;
import io.intrepid.sonde.settings.SharedPreferencesManager;
import io.intrepid.sonde.stub.SondeStubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers for the account screens: typing and tapping on a screen, waiting for the server's
 * answer to reach the main thread, and accounts made on the stand-in server through the app's API.
 */
public final class AccountTestSupport {

    private AccountTestSupport() {
    }

    /** Runs the stand-in server during each test, and starts each test logged out. */
    public static class StandInServer extends ExternalResource {
        public SondeStubServer server;

        @Override
        protected void before() throws IOException {
            SharedPreferencesManager.getInstance(RuntimeEnvironment.getApplication()).clear();
            server = new SondeStubServer(SondeStubServer.DEFAULT_PORT);
            server.start();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** Opens the screen that the intent names, as far as resumed. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        shadowOf(getMainLooper()).idle();
    }

    public static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs the click debouncer's reset too, so the next tap is taken.
        shadowOf(getMainLooper()).idle();
    }

    /** Picks the date in the date picker that tapping the date field opened. */
    public static void pickDate(FragmentActivity screen, int field, int year, int month, int day) {
        tap(screen, field);
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("date_picker")).getDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while io work goes on in the background. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** The next screen that this one starts, once it has started one. */
    public static Intent nextScreen(Activity screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Signs a participant up through the app's API, with no study if accessCode is null. */
    public static String signUp(String email, String password, String accessCode) {
        SondeUser user = new SondeUser();
        user.setEmail(email);
        user.setPassword(password);
        user.setName("Sam");
        user.setAccessCode(accessCode);
        return api().signUp(new SignUpRequestBody(user)).toBlocking().single().getPayload().getId();
    }

    /** Confirms the participant's email with the code the server sent; returns the logged-in user. */
    public static SondeUser confirm(SondeStubServer server, String id, String email) {
        return api().confirmEmail(new ConfirmEmailRequestBody(id, server.lastCode(email)))
                .toBlocking().single().getPayload();
    }

    private static SondeApi api() {
        return SondeRetrofitClient.getApi(RuntimeEnvironment.getApplication());
    }
}
