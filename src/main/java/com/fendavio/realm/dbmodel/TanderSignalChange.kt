/*
 * Kinds of change a TanderSignal can record in its changes list.
 */
package com.fendavio.realm.dbmodel

enum class TanderSignalChange {
    IsVirtualRestRisk,
    IsAvailable,

    IsExpirationDateExceeded,

    ProblemProductCode,
    ProblemShopCode,

    AmountVirtualRestDetected,

    IsProductMissing
}
