/*
 * Lists the seven weekdays as three-letter constants from Monday through Sunday.
 */
package com.fendavio.infrastructure.protocol

enum class DayOfWeek {
    MON,
    TUE,
    WED,
    THU,
    FRI,
    SAT,
    SUN
}
