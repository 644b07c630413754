/*
 * Carries one product signal: its identifiers, three boolean flags and two optional numbers.
 */
package com.fendavio.infrastructure.protocol

data class ServerTanderSignal(
    val id: Long,
    val skuId: Long,
    val productName: String,
    val productCode: String,
    val isAvailable: Boolean,
    val isVirtualRestRisk: Boolean,
    val isExpirationDateExceeded: Boolean,
    val rest: Double?,
    val akcPrice: Double?
) {
}
