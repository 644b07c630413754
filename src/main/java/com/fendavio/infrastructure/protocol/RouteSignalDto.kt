/*
 * Groups signals and problem lists. A missing list defaults to null, not empty, so callers must
 * check for null before iterating.
 */
package com.fendavio.infrastructure.protocol

data class RouteSignalDto(
    val signals: List<ServerTanderSignal>? = null,
    val shopProblems: List<ServerTanderProblem>? = null,
    val productProblems: List<ServerTanderProblem>? = null,
)
