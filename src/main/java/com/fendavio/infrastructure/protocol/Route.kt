/*
 * Wraps exactly one MerchRoute in a property named route.
 */
package com.fendavio.infrastructure.protocol

class Route(val route: MerchRoute)
