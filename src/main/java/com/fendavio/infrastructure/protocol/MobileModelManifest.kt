/*
 * Lists model descriptors under a single manifest schema version.
 */
package com.fendavio.infrastructure.protocol

data class MobileModelManifest(
    val schemaVersion: Int,
    val models: List<MobileModelDescriptor>
)
