package io.intrepid.sonde.screens.home;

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
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * A participant of the stand-in server's study "sonde1", for the home, settings and check-in tests.
 */
public final class HomeTestSupport {
    public static final String EMAIL = "home@example.org";
    public static final String PASSWORD = "secret123";

    private HomeTestSupport() {
    }

    /**
     * Starts the stand-in server, signs a participant up through the app's API and stores the user
     * and the study's version as the app does. The caller stops the server.
     */
    public static SondeStubServer joinStudy(Context context) throws IOException {
        UserSettings settings = SharedPreferencesManager.getInstance(context);
        settings.clear();
        SondeStubServer server = new SondeStubServer(SondeStubServer.DEFAULT_PORT);
        server.start();
        SondeApi api = SondeRetrofitClient.getApi(context);
        SondeUser user = new SondeUser();
        user.setEmail(EMAIL);
        user.setPassword(PASSWORD);
        user.setName("Sam");
        user.setBirthDate("1985-06-15");
        user.setSex("male");
        user.setAccessCode("sonde1");
        String id = api.signUp(new SignUpRequestBody(user)).toBlocking().single().getPayload().getId();
        settings.setSondeUser(api.confirmEmail(new ConfirmEmailRequestBody(id, server.lastCode(EMAIL)))
                .toBlocking().single().getPayload());
        settings.setVersion(api.getVersion().toBlocking().single().getPayload());
        return server;
    }

    /**
     * A fake of a View interface whose methods all return void: it keeps the arguments of each call.
     */
    public static final class Calls implements InvocationHandler {
        private final List<String> names = new ArrayList<>();
        private final List<Object[]> arguments = new ArrayList<>();

        public <T> T fake(Class<T> view) {
            return view.cast(Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[]{view}, this));
        }

        public int count(String method) {
            int count = 0;
            for (String name : names) {
                count += name.equals(method) ? 1 : 0;
            }
            return count;
        }

        /** The arguments of the last call of this method. */
        public Object[] last(String method) {
            return arguments.get(names.lastIndexOf(method));
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            names.add(method.getName());
            arguments.add(args);
            return null;
        }
    }
}
