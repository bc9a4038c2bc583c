/*
 * Deletes this app's Firebase instance ID on the IntentService worker thread, which revokes its
 * FCM tokens; an IOException is only logged and the service finishes normally.
 */
package io.intrepid.sonde.firebase;

import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

import timber.log.Timber;

public class DeleteFcmTokenService extends IntentService {
    public DeleteFcmTokenService() {
        super(DeleteFcmTokenService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
            Timber.e(e);
        }
    }
}
