package com.fendavio.infrastructure.webApi.model.ids

/**
 * Typed Contract id; being a data class, equality follows the Long.
 */
data class ContractId(
    val id: Long
)
