/*
 * Comparison operators a condition can name, including range and fill checks.
 */
package com.fendavio.infrastructure.webApi.model

enum class MobileTaskRuleOperator {
    EQ, NE, LT, LE, GT, GE, BETWEEN, IS_FILLED, IS_NOT_FILLED
}
