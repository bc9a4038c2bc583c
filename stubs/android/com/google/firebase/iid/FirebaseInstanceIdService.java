// Stand-in for Firebase's FirebaseInstanceIdService, which no public registry serves. A plain
// service whose onTokenRefresh the app overrides; nothing calls it on its own.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
