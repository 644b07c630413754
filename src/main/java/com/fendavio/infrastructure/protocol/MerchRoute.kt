/*
 * Wraps a set of Visit entries as a route schedule.
 */
package com.fendavio.infrastructure.protocol

class MerchRoute(val schedule: Set<Visit>) {

}
