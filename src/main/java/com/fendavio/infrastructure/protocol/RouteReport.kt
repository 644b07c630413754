/*
 * Mutable holder: reportId stays null until assigned, and byTrotter starts false.
 */
package com.fendavio.infrastructure.protocol

class RouteReport {
    var reportId: Long? = null
    var byTrotter = false
}
