/*
 * Logs the user out in the background on the IntentService worker thread. It asks the API to
 * remove this device's FCM token for the current user. Stored user settings are cleared whether
 * that request succeeds, fails or runs past the timeout. It then deletes the Firebase instance ID
 * and logs any IOException from that call.
 */
package io.intrepid.sonde.services;

import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import io.intrepid.sonde.models.FirebaseTokenRequestBody;
import io.intrepid.sonde.rest.SondeRetrofitClient;
import io.intrepid.sonde.settings.SharedPreferencesManager;
import io.intrepid.sonde.settings.UserSettings;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class LogOutService extends IntentService {

    /**
     * Upper bound, in seconds, on the token-removal request; after it, the error path runs and
     * settings are cleared anyway.
     */
    private static final int TIMEOUT_SECONDS = 3;

    public LogOutService() {
        super(LogOutService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        UserSettings userSettings = SharedPreferencesManager.getInstance(this);
        final String userId = userSettings.getSondeUser().getId();
        final String token = userSettings.getFcmToken();

        SondeRetrofitClient.getApi(this).removeFcmToken(userId, new FirebaseTokenRequestBody(token))
                .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .subscribe(aVoid -> userSettings.clear(), throwable -> userSettings.clear());
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
            Timber.e(e);
        }
    }
}
