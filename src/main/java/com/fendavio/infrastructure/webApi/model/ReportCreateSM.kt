/*
 * Wraps a single visit identifier string as a plain data model.
 */
package com.fendavio.infrastructure.webApi.model

data class ReportCreateSM(
    val visitId: String
)
