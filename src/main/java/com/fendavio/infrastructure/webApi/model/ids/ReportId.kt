package com.fendavio.infrastructure.webApi.model.ids

/**
 * Typed Report id; being a data class, equality follows the Long.
 */
data class ReportId(
    val id: Long
)
