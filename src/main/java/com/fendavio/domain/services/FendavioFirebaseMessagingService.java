package com.fendavio.domain.services;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import unnamed.CameraState2;
import unnamed.RemoteMessage;
import unnamed.SentinelState;

public class FendavioFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "FendavioFirebaseMessagingService";

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Bundle bundle = remoteMessage.bundle;
        // The notification part is created lazily from the message bundle
        if (remoteMessage.notification == null && CameraState2.isNotification(bundle)) {
            remoteMessage.notification = new SentinelState(new CameraState2(bundle));
        }

        // Messages that still have no notification part are not logged.
        if (remoteMessage.notification != null) {
            Log.e(TAG, "From: " + remoteMessage.notification.text);
        }
    }

    @Override
    public final void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
    }
}
