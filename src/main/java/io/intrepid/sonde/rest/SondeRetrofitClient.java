/*
 * Builds the app's single SondeApi from Retrofit, OkHttp and a Gson set up for underscore field
 * names plus the custom Content deserializer. An interceptor stamps every request with the
 * versioned Accept header and, when a token is stored, a Bearer Authorization header read afresh
 * on each request.
 */
package io.intrepid.sonde.rest;

import android.content.Context;
import android.support.annotation.VisibleForTesting;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.intrepid.sonde.R;
import io.intrepid.sonde.models.Content;
import io.intrepid.sonde.settings.SharedPreferencesManager;
import io.intrepid.sonde.settings.UserSettings;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class SondeRetrofitClient {
    private static final String HEADER_ACCEPT_VALUE = "application/vnd.sonde.com+json; version=1";

    private static SondeApi instance;
    private static final int CONNECTION_TIMEOUT = 30;// 30 seconds

    /**
     * The first call fixes the base URL and settings for the life of the process; later calls
     * return the cached instance and ignore their context.
     */
    public static SondeApi getApi(Context context) {
        if (instance == null) {
            final String baseUrl = context.getString(R.string.api_base_url);
            instance = createRestApi(baseUrl, SharedPreferencesManager.getInstance(context));
        }
        return instance;
    }

    @VisibleForTesting
    static SondeApi getTestApi(String baseUrl) {
        // Builds a fresh instance on each call with no settings, so test requests carry the Accept
        // header but never an Authorization header.
        return createRestApi(baseUrl, null);
    }

    private SondeRetrofitClient() {

    }

    private static SondeApi createRestApi(String baseUrl, UserSettings userSettings) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder newRequestBuilder = chain.request().newBuilder();
                    newRequestBuilder.addHeader("Accept", HEADER_ACCEPT_VALUE);
                    if (userSettings != null) { // may be null in tests
                        // Read per request rather than when the client is built, so a token saved
                        // after the cached instance exists is used on the very next request.
                        String authToken = userSettings.getAuthToken();
                        if (authToken != null) {
                            // For a stored token abc the header becomes "Bearer abc"; a null token
                            // sends no Authorization header at all.
                            String authHeaderValue = String.format("Bearer %s", authToken);
                            newRequestBuilder.addHeader("Authorization", authHeaderValue);
                        }
                    }
                    return chain.proceed(newRequestBuilder.build());
                });

        // Only the connect timeout is set here; read and write timeouts keep OkHttp's defaults.
        final OkHttpClient httpClient = builder
                .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .build();

        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(getConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return retrofit.create(SondeApi.class);
    }

    private static void logMessage(String message) {
        Timber.v(message);
    }

    private static Converter.Factory getConverterFactory() {
        // Lower-case-with-underscores maps a Java field such as authToken to the JSON key
        // auth_token for every type except Content, which ContentDeserializer parses itself.
        final Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(Content.class, new ContentDeserializer())
                .setPrettyPrinting()
                .create();

        return GsonConverterFactory.create(gson);
    }
}
