package com.fendavio.infrastructure.protocol;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * Writes and reads a DateMsk as Moscow wall-clock time text without zone or offset, e.g.
 * "2024-03-01T09:30:00". The server side uses the same pattern and zone.
 */
public class DateMskAdapter extends TypeAdapter<DateMsk> {

    /**
     * The JSON date pattern shared with the server.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * The zone the JSON text is written in.
     */
    public static final String TIME_ZONE = "Europe/Moscow";

    private static final ZoneId ZONE = ZoneId.of(TIME_ZONE);
    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern(DATE_FORMAT);

    static String format(DateMsk date) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(date.toUtc()), ZONE).format(FORMATTER);
    }

    static DateMsk parse(String text) {
        return DateMsk.fromUtc(LocalDateTime.parse(text, FORMATTER).atZone(ZONE).toInstant().toEpochMilli());
    }

    @Override
    public void write(JsonWriter out, DateMsk value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(format(value));
    }

    @Override
    public DateMsk read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        try {
            return parse(text);
        } catch (DateTimeParseException e) {
            throw new JsonParseException("Bad date " + text, e);
        }
    }
}
