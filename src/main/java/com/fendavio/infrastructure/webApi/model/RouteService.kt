package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.DataType

/**
 * Сервис маршрута: название сервиса и его тип данных.
 */
data class RouteService(
    val name: String,
    val type: DataType?
)
