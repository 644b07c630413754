/*
 * Pairs a dictionary entry name with an integer weight and a Long dictionaryId.
 */
package com.fendavio.infrastructure.webApi.model

data class RouteDictionaryValue(
    val name: String,
    val weight: Int,
    val dictionaryId: Long
)
