/*
 * Values for a condition's optional sourceProperty field, which defaults to null.
 */
package com.fendavio.infrastructure.webApi.model

enum class MobileTaskRuleSourceProperty {
    VALUE, HOTLINE
}
