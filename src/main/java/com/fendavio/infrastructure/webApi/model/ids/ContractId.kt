package com.fendavio.infrastructure.webApi.model.ids

/**
 * Typed Contract id; being a data class, equality follows the Long. The name is optional, like
 * PosId's (the route plan shows it), and takes part in equality too.
 */
data class ContractId(
    val id: Long,
    val name: String? = null
)
