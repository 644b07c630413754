/*
 * Holds a route contact's role, name and phone as three required, non-null strings.
 */
package com.fendavio.infrastructure.webApi.model

data class RouteContact(val role: String, val name: String, val phone: String)
