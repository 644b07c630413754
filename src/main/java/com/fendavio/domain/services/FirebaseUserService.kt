package com.fendavio.domain.services

import com.google.firebase.messaging.FirebaseMessaging

/**
 * Class wrapper for firebase logic.
 * Used for fetching current firebase user InstanceId.
 */
class FirebaseUserService {

    fun createInstance() {
        val instance = FirebaseMessaging.getInstance()
        // The returned Task is discarded; this only starts the ID (token) fetch.
        instance.token
    }

    fun subscribeToUser(userId: Long) {
        // Topic is TOPIC_TAG plus the id, e.g. user 42 gives login_42; unsubscribe builds the same
        // name.
        FirebaseMessaging.getInstance().subscribeToTopic("$TOPIC_TAG$userId")
    }

    fun unSubscribeFromUser(userId: Long) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("$TOPIC_TAG$userId")
    }

    companion object {
        const val TOPIC_TAG = "login_"
    }
}
