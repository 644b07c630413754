/*
 * Pairs a Long id with an optional name that defaults to null.
 */
package com.fendavio.infrastructure.webApi.model.ids

/**
 * Both fields take part in equality, so the same id with different names compares unequal.
 */
data class PosId(
    val id: Long,
    val name: String? = null
)
