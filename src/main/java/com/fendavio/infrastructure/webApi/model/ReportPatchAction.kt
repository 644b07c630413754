/*
 * Action value with its data type; skuId may be null.
 */
package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.DataType

data class ReportPatchAction(
    val skuId: Long?,
    val value: String,
    val dataType: DataType,
)
