/*
 * SKU measures a condition can name through its skuMetric field.
 */
package com.fendavio.infrastructure.webApi.model

enum class MobileTaskRuleSkuMetric {
    SKU_STOCK, SKU_FACINGS, REGULAR_PRICE, PROMO_PRICE, SKU_HOTLINE
}
