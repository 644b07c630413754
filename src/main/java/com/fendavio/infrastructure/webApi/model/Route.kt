/*
 * One route, with its project and positions; date is the only field that can be reassigned after
 * creation.
 */
package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.DateMsk
import com.fendavio.infrastructure.webApi.model.ids.ProjectId
import com.fendavio.infrastructure.webApi.model.ids.RouteId

data class Route(
    val id: RouteId,
    val project: ProjectId,
    var date: DateMsk,
    val poses: List<RoutePos>,
)
