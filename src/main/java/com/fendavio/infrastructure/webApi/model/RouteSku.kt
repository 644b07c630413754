package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.DataType
import com.fendavio.infrastructure.webApi.model.ids.SkuId

/**
 * SKU маршрута.
 */
data class RouteSku(
    val sku: SkuId,
    val name: String,
    val brand: String?,
    val category: String?,
    val skuPackage: String?,
    val skuGroup: String?,
    val placement: String?,
    val barcode: String?,
    val photo: String?,
    val plu: String?,
    val face: Int?,
    val price: Double?,
    val aprice: Double?,
    val hotline: String?,
    val stock: String?,
    val stockType: DataType?,
    val amountVirtualRestDetected: Int?,
    val hasAprice: Boolean,
    val brandId: Long? = null,
    val categoryId: Long? = null,
    val subcategoryId: Long? = null,
    val groupId: Long? = null,
    val subgroupId: Long? = null
)
