package com.fendavio.domain.services;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FendavioFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "FendavioFirebaseMessagingService";

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // The notification part is created lazily from the message bundle by getNotification().
        RemoteMessage.Notification notification = remoteMessage.getNotification();

        // Messages that have no notification part are not logged.
        if (notification != null) {
            Log.e(TAG, "From: " + notification.getBody());
        }
    }

    @Override
    public final void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
    }
}
