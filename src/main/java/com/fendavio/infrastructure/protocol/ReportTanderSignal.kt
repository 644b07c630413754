/*
 * Carries one signal's flags and codes. isVirtualRestRisk is the only field that cannot be null,
 * and equality compares all six fields.
 */
package com.fendavio.infrastructure.protocol

data class ReportTanderSignal(
    val amountVirtualRestDetected: Long?,
    val isAvailable: Boolean?,
    val isVirtualRestRisk: Boolean,
    val problemProductCode: Long?,
    val problemShopCode: Long?,
    val isExpirationDateExceeded: Boolean?,
)
