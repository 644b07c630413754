/*
 * Carries a problem entry's id, name and description as immutable values.
 */
package com.fendavio.infrastructure.protocol

data class ServerTanderProblem(
    val id: Long,
    val name: String,
    val description: String
) {


}
