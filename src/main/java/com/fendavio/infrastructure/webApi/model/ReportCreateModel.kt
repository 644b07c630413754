/*
 * Holds a full report creation request: the contract, project and posId ids, the report date with
 * its start and end, and the optional sm, feedback and taskRulesSnapshot.
 */
package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.DateMsk
import com.fendavio.infrastructure.webApi.model.ids.ContractId
import com.fendavio.infrastructure.webApi.model.ids.PosId
import com.fendavio.infrastructure.webApi.model.ids.ProjectId

/**
 * Parameters without val are not kept as properties here; they pass straight to the ReportModel
 * constructor, with shopClosed defaulting to false.
 */
class ReportCreateModel(
    val contractId: ContractId,
    val projectId: ProjectId,
    val posId: PosId,
    techInfo: String,
    val date: DateMsk,
    val start: DateMsk,
    val end: DateMsk,
    notes: String? = null,
    customValues: List<ReportCreateCustomValue>? = null,
    skuCustomValues: List<ReportCreateSkuCustomValue>? = null,
    items: List<ReportItemDTO>? = null,
    actions: List<ReportCreateAction>? = null,
    skuActions: List<ReportCreateSkuAction>? = null,
    media: List<ReportCreateMedia>? = null,
    geolocations: List<ReportCreateGeolocation>? = null,
    shopClosed: Boolean = false,
    val sm: ReportCreateSM? = null,
    val feedback: String? = null,
    val taskRulesSnapshot: String? = null
) : ReportModel(techInfo, notes, customValues, skuCustomValues, items, actions, skuActions, media, geolocations, shopClosed)
