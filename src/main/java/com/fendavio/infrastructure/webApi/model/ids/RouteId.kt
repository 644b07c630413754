/*
 * Wraps a Long id in a typed value with data-class equality.
 */
package com.fendavio.infrastructure.webApi.model.ids

data class RouteId(
    val id: Long
)
