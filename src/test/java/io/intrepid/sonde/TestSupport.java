package io.intrepid.sonde;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.ConfirmEmailRequestBody;
import io.intrepid.sonde.models.SignUpRequestBody;
import io.intrepid.sonde.models.SondeUser;
import io.intrepid.sonde.rest.SondeApi;
import io.intrepid.sonde.rest.SondeRetrofitClient;
import io.intrepid.sonde.settings.SharedPreferencesManager;
import io.intrepid.sonde.settings.UserSettings;
import io.intrepid.sonde.stub.SondeStubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers shared by every part: the stand-in server, participants made on it through the
 * app's own API and settings, presenter configuration and view fakes, a test clock for Rx timers,
 * and typing, tapping and waiting on a screen.
 */
public final class TestSupport {
    /** The password of a participant that {@link #joinStudy} makes. */
    public static final String PASSWORD = "secret123";

    private TestSupport() {
    }

    /**
     * Runs the stand-in server during each test, and starts each test logged out, or, given an
     * email, as a participant of the study ({@link #joinStudy}).
     */
    public static class StandInServer extends ExternalResource {
        private final String email;
        public SondeStubServer server;

        public StandInServer() {
            this(null);
        }

        public StandInServer(String email) {
            this.email = email;
        }

        @Override
        protected void before() throws IOException {
            Context app = RuntimeEnvironment.getApplication();
            server = startServer(app);
            if (email != null) {
                joinStudy(app, server, email);
            }
        }

        @Override
        protected void after() {
            server.stop();
        }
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
        settings.setSondeUser(confirm(server, signUp(email, PASSWORD, "sonde1"), email));
        settings.setVersion(api().getVersion().toBlocking().single().getPayload());
        return settings;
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

    /** Presenter configuration that runs io and ui work at once on the calling thread. */
    public static PresenterConfiguration immediateConfiguration(Context context) {
        return new PresenterConfiguration(Schedulers.immediate(), Schedulers.immediate(),
                SharedPreferencesManager.getInstance(context), SondeRetrofitClient.getApi(context));
    }

    /** Runs Rx's computation timers on a clock that only the test moves, during each test. */
    public static class TestClock extends ExternalResource {
        private final TestScheduler time = new TestScheduler();

        @Override
        protected void before() {
            RxJavaHooks.setOnComputationScheduler(scheduler -> time);
        }

        @Override
        protected void after() {
            RxJavaHooks.reset();
        }

        public void advanceTimeBy(long delay, TimeUnit unit) {
            time.advanceTimeBy(delay, unit);
        }
    }

    /**
     * Logs each call as "name[args]", keeps the last arguments per method name and answers from a
     * table; unanswered calls return null, false or 0.
     */
    public static class Calls implements InvocationHandler {
        public final List<String> log = new ArrayList<>();
        private final Map<String, Object[]> lastArgs = new HashMap<>();
        private final Map<String, Object> answers = new HashMap<>();

        public Calls answer(String method, Object value) {
            answers.put(method, value);
            return this;
        }

        public <T> T fake(Class<T> type) {
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
        }

        /** The arguments of the last call of this method. */
        public Object[] last(String method) {
            return lastArgs.get(method);
        }

        public int count(String method) {
            int count = 0;
            for (String call : log) {
                count += call.startsWith(method + "[") ? 1 : 0;
            }
            return count;
        }

        /** The name of the method called n calls before the last one. */
        public String nameBeforeLast(int n) {
            String call = log.get(log.size() - 1 - n);
            return call.substring(0, call.indexOf('['));
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            String name = method.getName();
            if (method.getDeclaringClass() == Object.class) {
                return name.equals("equals") ? proxy == args[0]
                        : name.equals("hashCode") ? System.identityHashCode(proxy) : "fake";
            }
            log.add(name + Arrays.deepToString(args == null ? new Object[0] : args));
            lastArgs.put(name, args);
            if (answers.containsKey(name)) {
                return answers.get(name);
            }
            Class<?> type = method.getReturnType();
            return type == boolean.class ? (Object) false : type == int.class ? (Object) 0
                    : type == float.class ? (Object) 0f : type == long.class ? (Object) 0L : null;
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
}
