/*
 * Carries one contract action of a route as an immutable value, except for sku, which can be
 * reassigned.
 */
package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.DataType
import com.fendavio.infrastructure.webApi.model.ids.ContractActionId
import com.fendavio.infrastructure.webApi.model.ids.SkuId

/**
 * Only sku is a var; dictionaryValues and weightPlan default to null, so callers may omit them.
 */
data class RouteAction(
    val action: ContractActionId,
    val description: String?,
    val photo: String?,
    val name: String,
    val type: DataType,
    val value: String?,
    val hotline: String?,
    val posSpecific: Boolean,
    val requiresPhoto: Boolean,
    val min: Int,
    val max: Int,
    var sku: SkuId?,
    val dictionaryValues: List<RouteDictionaryValue>? = null,
    val weightPlan: Double? = null
)
