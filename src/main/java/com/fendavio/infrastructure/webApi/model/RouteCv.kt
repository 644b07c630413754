/*
 * Describes a custom service of a route, sharing most fields with RouteAction but keyed by an
 * optional CustomServiceId instead of a ContractActionId and adding a CustomCategory.
 */
package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.CustomCategory
import com.fendavio.infrastructure.protocol.DataType
import com.fendavio.infrastructure.webApi.model.ids.CustomServiceId
import com.fendavio.infrastructure.webApi.model.ids.SkuId

/**
 * id, weightPlan and dictionaryValues default to null; sku is the only var, and since it takes
 * part in equals and hashCode, reassigning it changes both.
 */
data class RouteCv(
    val id: CustomServiceId? = null,
    val name: String,
    val description: String?,
    val photo: String?,
    val type: DataType,
    val value: String?,
    val hotline: String?,
    val posSpecific: Boolean,
    val requiresPhoto: Boolean,
    val category: CustomCategory,
    val min: Int,
    val max: Int,
    var sku: SkuId?,

    val weightPlan: Double? = null,
    val dictionaryValues: List<RouteDictionaryValue>? = null
)
