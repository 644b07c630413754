/*
 * Extends ReportModel with the reportId of the report being changed and passes the other fields
 * straight to the parent.
 */
package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.webApi.model.ids.ReportId

/**
 * Every argument here is required, with no defaults, and shopClosed is not forwarded, so it always
 * keeps its false default.
 */
class ReportPatchModel(
    val reportId: ReportId,

    techInfo: String,
    notes: String?,
    customValues: List<ReportCreateCustomValue>?,
    skuCustomValues: List<ReportCreateSkuCustomValue>?,
    items: List<ReportItemDTO>?,
    actions: List<ReportCreateAction>?,
    skuActions: List<ReportCreateSkuAction>?,
    media: List<ReportCreateMedia>?,
    geolocations: List<ReportCreateGeolocation>?,
) : ReportModel(
    techInfo = techInfo,
    notes = notes,
    customValues = customValues,
    skuCustomValues = skuCustomValues,
    items = items,
    actions = actions,
    skuActions = skuActions,
    media = media,
    geolocations = geolocations,
)
