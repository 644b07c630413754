/*
 * Carries one contract's point-of-sale report, mapped to JSON by Gson: contract identity, route
 * item lists, review and rate status, and task rules. The item lists and notes are var, so they
 * can be swapped after construction, while identity and status fields stay fixed.
 */
package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.DateMsk
import com.fendavio.infrastructure.protocol.RateStatus
import com.fendavio.infrastructure.protocol.ReviewStatus
import com.fendavio.infrastructure.protocol.RouteSignalDto
import com.fendavio.infrastructure.protocol.SmartMerchTaskDTO
import com.fendavio.infrastructure.webApi.model.ids.ContractId
import com.fendavio.infrastructure.webApi.model.ids.ReportId
import com.fendavio.realm.dbmodel.EmRouteCredentials
import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin, the last three parameters may be left out: aiFullCheck then stays false,
 * and posClientId and taskRules stay null. The SerializedName key on aiFullCheck matches the
 * property name.
 */
data class PosReport(
    val contractId: ContractId,
    val contractName: String,
    val tander: Boolean,
    var hotlines: List<String>?,
    var actionHotlines: List<String>?,
    var cvHotlines: List<String>?,
    var skus: List<RouteSku>?,
    var services: List<RouteService>?,
    var cvs: List<RouteCv>?,
    var actions: List<RouteAction>?,
    var planograms: List<String>?,
    var smartMerchTasks: List<SmartMerchTaskDTO>?,
    var customerFiles: List<String>?,
    var notes: String?,
    val fixDate: DateMsk?,
    val rateStatus: RateStatus,
    val reviewStatus: ReviewStatus,
    val reportId: ReportId?,
    val emCredentials: EmRouteCredentials?,
    val tanderSignals: RouteSignalDto?,
    val posClientId: String?       = null,
    val taskRules:   List<MobileTaskRuleDto>? = null,
    @field:SerializedName("aiFullCheck")
    val aiFullCheck: Boolean = false,
)
