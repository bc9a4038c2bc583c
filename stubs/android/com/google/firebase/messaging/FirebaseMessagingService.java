// Stand-in for Firebase's FirebaseMessagingService, which no public registry serves. A plain
// service whose onMessageReceived the app overrides; no push messages arrive on their own.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
