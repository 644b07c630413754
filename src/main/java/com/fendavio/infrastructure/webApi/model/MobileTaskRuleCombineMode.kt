/*
 * Mode that the rule, its condition groups and nested subgroups each carry.
 */
package com.fendavio.infrastructure.webApi.model

enum class MobileTaskRuleCombineMode { ALL, ANY }
