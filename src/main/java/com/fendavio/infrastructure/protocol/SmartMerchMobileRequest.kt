/*
 * Groups point-of-sale, contract and task ids with a retry flag into one request.
 */
package com.fendavio.infrastructure.protocol

data class SmartMerchMobileRequest(
    val posId: Long,
    val contractId: Long,
    val taskId: Long,
    val retry: Boolean
)
