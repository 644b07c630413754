/*
 * Holds the report payload shared by creation and patching. Every list defaults to null and
 * shopClosed defaults to false, so a caller only has to supply techInfo.
 */
package com.fendavio.infrastructure.webApi.model

open class ReportModel(
    val techInfo: String,
    val notes: String? = null,
    val customValues: List<ReportCreateCustomValue>? = null,
    val skuCustomValues: List<ReportCreateSkuCustomValue>? = null,
    val items: List<ReportItemDTO>? = null,
    val actions: List<ReportCreateAction>? = null,
    val skuActions: List<ReportCreateSkuAction>? = null,
    val media: List<ReportCreateMedia>? = null,
    val geolocations: List<ReportCreateGeolocation>? = null,
    val shopClosed: Boolean = false,
)
