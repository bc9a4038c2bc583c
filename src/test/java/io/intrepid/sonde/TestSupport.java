package io.intrepid.sonde;

import android.content.Context;

import io.intrepid.sonde.models.ConfirmEmailRequestBody;
import io.intrepid.sonde.models.SignUpRequestBody;
import io.intrepid.sonde.models.SondeUser;
import io.intrepid.sonde.rest.SondeApi;
import io.intrepid.sonde.rest.SondeRetrofitClient;
import io.intrepid.sonde.settings.SharedPreferencesManager;
import io.intrepid.sonde.settings.UserSettings;
import io.intrepid.sonde.stub.SondeStubServer;

import java.io.IOException;

/**
 * Test helpers shared by every part: the stand-in server, and a participant of its study signed
 * up and stored through the app's own API and settings.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in server where api_base_url points, with the app logged out. */
    public static SondeStubServer startServer(Context context) throws IOException {
        SharedPreferencesManager.getInstance(context).clear();
        SondeStubServer server = new SondeStubServer(SondeStubServer.DEFAULT_PORT);
        server.start();
        return server;
    }

    /**
     * Signs a participant up to study "sonde1", confirms the email with the code the server sent,
     * and stores the user and the study's version as the app does.
     */
    public static UserSettings joinStudy(Context context, SondeStubServer server, String email) {
        UserSettings settings = SharedPreferencesManager.getInstance(context);
        SondeApi api = SondeRetrofitClient.getApi(context);
        SondeUser user = new SondeUser();
        user.setEmail(email);
        user.setPassword("secret123");
        user.setName("Pat");
        user.setAccessCode("sonde1");
        String id = api.signUp(new SignUpRequestBody(user)).toBlocking().single().getPayload().getId();
        settings.setSondeUser(api.confirmEmail(new ConfirmEmailRequestBody(id, server.lastCode(email)))
                .toBlocking().single().getPayload());
        settings.setVersion(api.getVersion().toBlocking().single().getPayload());
        return settings;
    }
}
