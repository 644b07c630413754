/*
 * Scope kinds a condition pairs with its skuScopeId field.
 */
package com.fendavio.infrastructure.webApi.model

enum class MobileTaskRuleSkuScopeKind {
    BRAND, CATEGORY, SUBCATEGORY, GROUP, SUBGROUP, SKU
}
