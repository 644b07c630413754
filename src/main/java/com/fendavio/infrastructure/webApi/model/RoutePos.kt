/*
 * Holds one route point of sale, with its location and its reports.
 */
package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.webApi.model.ids.PosId

/**
 * Only clientId may be null.
 */
data class RoutePos(
    val posId: PosId,
    val clientId: String?,
    val address: String,
    val chain: String,
    val lat: Double,
    val lon: Double,
    val reports: List<PosReport>
)
