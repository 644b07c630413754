/*
 * Describes one downloadable model for a contract by version, byte size, SHA-256 digest and
 * download path.
 */
package com.fendavio.infrastructure.protocol

data class MobileModelDescriptor(
    val schemaVersion: Int,
    val contractId: Long,
    val contractTag: String,
    val version: Long,
    val bytes: Long,
    val sha256: String,
    val publishedAt: String,
    val downloadPath: String
)
