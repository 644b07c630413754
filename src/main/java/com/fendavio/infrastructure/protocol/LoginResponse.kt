/*
 * Holds the numeric id and login returned after signing in.
 */
package com.fendavio.infrastructure.protocol

data class LoginResponse(
    val id: Long,
    val login: String
)
