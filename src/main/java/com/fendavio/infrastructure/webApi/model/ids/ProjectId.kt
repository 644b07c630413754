package com.fendavio.infrastructure.webApi.model.ids

/**
 * Typed Project id; being a data class, equality follows the Long.
 */
data class ProjectId(
    val id: Long
)
