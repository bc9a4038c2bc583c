/*
 * On each FCM token refresh, stores the new token in user settings and, only when a user is logged
 * in, starts UpdateFcmTokenService to send it to the server.
 */
package io.intrepid.sonde.firebase;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import io.intrepid.sonde.settings.SharedPreferencesManager;
import io.intrepid.sonde.settings.UserSettings;

public class SondeFirebaseInstanceIdService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        UserSettings userSettings = SharedPreferencesManager.getInstance(this);
        // Saved before the login check, so the token is in settings even when no user is logged
        // in.
        userSettings.setFcmToken(FirebaseInstanceId.getInstance().getToken());
        if (userSettings.isLoggedIn()) {
            startService(new Intent(this, UpdateFcmTokenService.class));
        }
    }
}
