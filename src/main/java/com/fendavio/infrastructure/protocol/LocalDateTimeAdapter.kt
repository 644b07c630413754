/*
 * Converts LocalDateTime to and from ISO local date-time strings for Gson, mapping null to JSON
 * null in both directions.
 */
package com.fendavio.infrastructure.protocol

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class LocalDateTimeAdapter : TypeAdapter<LocalDateTime?>() {
    /**
     * Has no offset or zone, so a string carrying one fails to parse.
     */
    private val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    override fun write(vd: JsonWriter, time: LocalDateTime?) {
        if (time == null) {
            vd.nullValue()
            return
        }
        vd.value(time.format(formatter))
    }

    override fun read(md: JsonReader): LocalDateTime? {
        val token = md.peek()
        if (token == JsonToken.NULL) {
            md.nextNull()
            return null
        }
        val text = md.nextString()
        // Malformed text throws DateTimeParseException instead of returning null.
        return LocalDateTime.parse(text, formatter)
    }
}
