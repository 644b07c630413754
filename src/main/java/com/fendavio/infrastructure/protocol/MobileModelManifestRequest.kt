/*
 * Asks for model manifests covering the given contract ids.
 */
package com.fendavio.infrastructure.protocol

data class MobileModelManifestRequest(
    val contractIds: List<Long>
)
