package io.intrepid.sonde.screens;

import android.content.Context;

import io.intrepid.sonde.TestSupport;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.rest.SondeRetrofitClient;
import io.intrepid.sonde.settings.SharedPreferencesManager;
import io.intrepid.sonde.settings.UserSettings;
import io.intrepid.sonde.stub.SondeStubServer;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

/**
 * Test helpers for the exercise screens: a participant of the stand-in server's study, presenter
 * configuration on immediate schedulers, and fakes that log the calls made through an interface.
 */
public final class ExerciseTestSupport {

    private ExerciseTestSupport() {
    }

    /**
     * A participant of the stand-in server's study, with the study's version stored, as
     * {@link TestSupport#joinStudy} makes one; the server is stopped again.
     */
    public static UserSettings joinStudy(Context context) throws IOException {
        SondeStubServer server = TestSupport.startServer(context);
        try {
            return TestSupport.joinStudy(context, server, "exercises@example.org");
        } finally {
            server.stop();
        }
    }

    /**
     * Presenter configuration that runs io and ui work at once on the calling thread.
     */
    public static PresenterConfiguration immediateConfiguration(Context context) {
        return new PresenterConfiguration(Schedulers.immediate(), Schedulers.immediate(),
                SharedPreferencesManager.getInstance(context), SondeRetrofitClient.getApi(context));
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
}
