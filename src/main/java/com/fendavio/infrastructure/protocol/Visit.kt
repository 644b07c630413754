/*
 * Ties a Pos and a Contract to a visit day; equality is by reference.
 */
package com.fendavio.infrastructure.protocol

class Visit(
    val pos: Pos,
    val visitDay: DayOfWeek,
    val contract: Contract
) {

}
