package com.fendavio.infrastructure.protocol

/**
 * One scanned document of the employee, as the server lists it.
 */
data class ScanDTO(
    val id: Long,
    val type: ScanType,
    val url: String
)
