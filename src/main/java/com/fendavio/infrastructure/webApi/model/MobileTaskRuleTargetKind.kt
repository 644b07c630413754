/*
 * Fixed set of three target kinds that a mobile task rule can refer to.
 */
package com.fendavio.infrastructure.webApi.model

enum class MobileTaskRuleTargetKind {
    CUSTOM_SERVICE,
    CONTRACT_ACTION,
    CONTRACT_SKU_METRIC
}
