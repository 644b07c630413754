package com.fendavio.domain.services

import com.fendavio.infrastructure.Database
import com.fendavio.infrastructure.persistence.UserRepository
import com.fendavio.realm.dbmodel.User

import io.realm.Realm

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Class for adding corresponding user's auth hash as header to every request,
 * when the current user has one.
 */
class UserAuthInterceptor(private val database: Database, private val userRepository: UserRepository) : Interceptor {

    /***
     * Interception by adding only auth header
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Opened on the calling thread; Realm instances are thread-bound.
        val threadRealmInstance: Realm = database.realmInstance

        val user: User? = userRepository.getCurrentUser(threadRealmInstance)
        val authHash: String? = user?.authHash

        // Closed after authHash is read and before proceeding, so the Realm is not held across the
        // network call.
        threadRealmInstance.close()

        // Without a current user or hash, the request passes through unchanged.
        return if (authHash != null) {
            val newRequest = chain.request().newBuilder()
                    .addHeader("Authorization", authHash)
                    .build()
            chain.proceed(newRequest)

        } else {
            chain.proceed(chain.request())
        }
    }

}
