package com.fendavio.infrastructure.protocol

/**
 * A point on the map. Data class, so two points with the same longitude and latitude are equal.
 */
data class Coordinates(
    val longitude: Double?,
    val latitude: Double?
)
