/*
 * Sends the FCM token stored in user settings to the server for the current user, on the
 * IntentService worker thread.
 */
package io.intrepid.sonde.firebase;

import android.app.IntentService;
import android.content.Intent;

import io.intrepid.sonde.models.FirebaseTokenRequestBody;
import io.intrepid.sonde.rest.SondeRetrofitClient;
import io.intrepid.sonde.settings.SharedPreferencesManager;
import io.intrepid.sonde.settings.UserSettings;

import timber.log.Timber;

public class UpdateFcmTokenService extends IntentService {
    public UpdateFcmTokenService() {
        super(UpdateFcmTokenService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        UserSettings userSettings = SharedPreferencesManager.getInstance(this);
        // Assumes a logged-in user is stored; SondeFirebaseInstanceIdService starts this service
        // only after isLoggedIn returns true, and the token comes from the value it saved.
        String userId = userSettings.getSondeUser().getId();
        String token = userSettings.getFcmToken();
        // The request is started and only a failure, such as no connection, is observed here.
        SondeRetrofitClient.getApi(this).updateFcmToken(userId, new FirebaseTokenRequestBody(token))
                .subscribe(aVoid -> { }, Timber::e);
    }
}
