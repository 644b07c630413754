/*
 * Models the route plan for one point of sale as a set of per-contract routes read from JSON. Each
 * route keeps visit counts and flags as they arrive and exposes its raw day maps as a set of
 * java.time weekdays through a computed property.
 */
package com.fendavio.infrastructure.protocol

import com.fendavio.infrastructure.webApi.model.ids.ContractId
import com.fendavio.infrastructure.webApi.model.ids.PosId
import com.google.gson.annotations.SerializedName

class EmployeeRoutePlan(
    val pos: PosId,
    val routes: Set<EmployeeRoute> = mutableSetOf<EmployeeRoute>()
) {
    class EmployeeRoute(
        val contract: ContractId,
        @SerializedName("days") private val _days: List<Map<String, String>>?,
        val visitsPerWeek: Int,
        val completedVisits: Int,
        val noConsecutiveReports: Boolean,
        val visitScheduleLocked: Boolean
    ) {

        /**
         * Recomputed on every read, so repeated access parses the raw maps again.
         */
        val days: Set<java.time.DayOfWeek>?
            get() {
                if (_days != null) {
                    val dayOfWeekList = mutableListOf<java.time.DayOfWeek>()
                    // Only map keys are used and values are ignored; keys repeated across maps
                    // collapse in the final set.
                    for (daysMap in _days) {
                        val keys = daysMap.keys
                        // valueOf needs full uppercase names such as "MONDAY" and throws
                        // IllegalArgumentException on "MON" or lowercase keys.
                        val keysTransformed = keys.map{ java.time.DayOfWeek.valueOf(it)}.toMutableList()
                        dayOfWeekList.addAll(keysTransformed)
                    }
                    return dayOfWeekList.toSet()
                }
                // A null list gives null, while an empty list gives an empty set.
                return null
            }
    }
}
