package com.dalsato.app.Services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Firebase calls this for notification messages only while the app is in the foreground;
     * otherwise the system tray shows them.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Data-only messages carry no notification payload
        if (remoteMessage.getNotification() == null) {
            return;
        }

        String message = remoteMessage.getNotification().getBody();
        sendNotification(message);
    }

    private void sendNotification(String messageBody) {

    }
}
