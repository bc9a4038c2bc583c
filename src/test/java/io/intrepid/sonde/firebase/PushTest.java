package io.intrepid.sonde.firebase;

import android.app.Application;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import io.intrepid.sonde.TestSupport;
import io.intrepid.sonde.TestSupport.StandInServer;
import io.intrepid.sonde.settings.SharedPreferencesManager;
import io.intrepid.sonde.settings.UserSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Rule
    public final StandInServer standIn = new StandInServer();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void refreshedTokenIsStoredAndSentForALoggedInUser() throws Exception {
        UserSettings settings = TestSupport.joinStudy(app, standIn.server, "push@example.org");
        SondeFirebaseInstanceIdService service =
                Robolectric.setupService(SondeFirebaseInstanceIdService.class);

        service.onTokenRefresh();

        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, settings.getFcmToken());
        Intent update = shadowOf(service).getNextStartedService();
        assertEquals(UpdateFcmTokenService.class.getName(), update.getComponent().getClassName());
        // Robolectric only records started services and does not run them, so the test builds the
        // service and calls onHandleIntent directly with the same intent.
        Robolectric.buildService(UpdateFcmTokenService.class, update).create().get().onHandleIntent(update);
        assertEquals(token, standIn.server.fcmToken("push@example.org"));
    }

    @Test
    public void tokenUploadThatCannotReachTheServerEndsTheServiceQuietly() throws Exception {
        TestSupport.joinStudy(app, standIn.server, "push@example.org").setFcmToken("token");
        // Stopping the server makes the upload unable to connect; the test passes as long as
        // onHandleIntent returns without throwing.
        standIn.server.stop();

        Intent update = new Intent(app, UpdateFcmTokenService.class);
        Robolectric.buildService(UpdateFcmTokenService.class, update).create().get().onHandleIntent(update);
    }

    @Test
    public void refreshedTokenIsOnlyStoredWhileLoggedOut() {
        UserSettings settings = SharedPreferencesManager.getInstance(app);
        SondeFirebaseInstanceIdService service = Robolectric.setupService(SondeFirebaseInstanceIdService.class);

        service.onTokenRefresh();

        assertEquals(FirebaseInstanceId.getInstance().getToken(), settings.getFcmToken());
        // While logged out, no service is started to send the token.
        assertNull(shadowOf(service).getNextStartedService());
    }

    @Test
    public void onlyARecurringMessageSetsTheRecurringFlag() {
        UserSettings settings = SharedPreferencesManager.getInstance(app);
        SondeFirebaseMessagingService service = Robolectric.setupService(SondeFirebaseMessagingService.class);

        // A message of another type leaves the flag unset, so the later assertion shows that the
        // type is what sets it.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("type", "version_update")));
        assertFalse(settings.isRecurringNotificationReceived());

        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("type", "recurring")));
        assertTrue(settings.isRecurringNotificationReceived());
    }
}
