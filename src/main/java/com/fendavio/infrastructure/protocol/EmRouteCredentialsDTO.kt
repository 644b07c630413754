/*
 * Carries shop, login, user id and password credentials as one value.
 */
package com.fendavio.infrastructure.protocol

data class EmRouteCredentialsDTO(
    val shopId: Long,
    val login: String,
    val userId: Long,
    val password: String
)
