/*
 * Builds the reply for one signal by copying the product code and any recorded problem code and
 * comment from a stored TanderSignal.
 */
package com.fendavio.infrastructure.protocol

import com.fendavio.realm.dbmodel.TanderSignal

data class ServerTanderSignalResponse(
    val productCode: String,
    var problemCode: String? = null,
    var problemComment: String? = null
) {

    companion object {
        fun mapToModel(ts: TanderSignal): ServerTanderSignalResponse {
            // Arguments are passed by position, and both problem fields are String?, so reordering
            // the constructor parameters would silently swap code and comment.
            return ServerTanderSignalResponse(
                ts.productCode,
                ts.problemCode,
                ts.problemComment
            )

        }
    }
}
