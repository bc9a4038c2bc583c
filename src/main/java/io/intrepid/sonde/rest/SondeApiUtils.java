/*
 * Fetches the latest version from the server and falls back to the copy stored in UserSettings
 * when the request fails, except for 401 responses, which are rethrown so callers can react to bad
 * credentials.
 */
package io.intrepid.sonde.rest;

import io.intrepid.sonde.models.PayloadResponseWrapper;
import io.intrepid.sonde.models.Version;
import io.intrepid.sonde.settings.UserSettings;

import java.net.HttpURLConnection;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.exceptions.Exceptions;

public class SondeApiUtils {

    public static Observable<Version> getVersion(SondeApi sondeApi, UserSettings userSettings) {
        // A null payload, or a version without content, is emitted as null; only errors, not
        // nulls, reach the stored-version fallback below.
        return sondeApi.getVersion()
                .map(PayloadResponseWrapper::getPayload) // if there's a null response payload, we'll return null
                .map(version -> version != null && version.getContent() != null ? version : null)
                .onErrorReturn(throwable -> {
                    if (throwable instanceof HttpException) {
                        int errorCode = ((HttpException) throwable).code();
                        switch (errorCode) {
                            // if we have bad credentials, we should propagate this exception
                            case HttpURLConnection.HTTP_UNAUTHORIZED:
                                throw Exceptions.propagate(throwable);
                        }
                    }
                    return userSettings.getVersion();
                });
    }
}
