/*
 * Reacts to incoming FCM messages by reading the data entry "type" and, only when it maps to
 * NotificationType.RECURRING, recording in shared preferences that a recurring notification
 * arrived; every other type leaves settings unchanged.
 */
package io.intrepid.sonde.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.intrepid.sonde.models.NotificationType;
import io.intrepid.sonde.settings.SharedPreferencesManager;

public class SondeFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        String notificationTypeId = remoteMessage.getData().get("type");
        NotificationType notificationType = NotificationType.getNotificationType(notificationTypeId);
        if (notificationType == NotificationType.RECURRING) {
            SharedPreferencesManager.getInstance(this).setRecurringNotificationReceived(true);
        }
    }
}
