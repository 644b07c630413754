package com.fendavio.infrastructure.protocol

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import unnamed.c25
import unnamed.md2
import unnamed.vd2

class LocalDateTimeAdapter : c25<LocalDateTime?>() {
    /**
     * Local time only: the text carries no zone or offset, so writer and reader must share one
     * time zone.
     */
    private val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    override fun write(vd: vd2, time: LocalDateTime?) {
        if (time == null) {
            vd.y()
            return
        }
        vd.X(time.format(formatter))
    }

    override fun read(md: md2): LocalDateTime? {
        val token = md.k0()
        // 9 is the null token
        if (token == 9) {
            md.c0()
            return null
        }
        val text = md.i0()
        // Text with an offset or zone suffix throws DateTimeParseException.
        return LocalDateTime.parse(text, formatter)
    }
}
