/*
 * Converts UUIDs to and from JSON strings, with a JSON null read as a null UUID.
 */
package unnamed;

import java.util.UUID;

public class UuidTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader2 jsonReader2) {
        String string;
        // 9 marks a JSON null token
        if (jsonReader2.peek() == 9) {
            jsonReader2.nextNull();
            return null;
        } else {
            string = jsonReader2.nextString();

            try {
                // Text that is not in UUID form raises a JsonSyntaxException. The exception
                // message names the bad string and the reader's path, and the parse error is kept
                // as the cause.
                return UUID.fromString(string);
            } catch (IllegalArgumentException illegalArgumentException) {
                throw new JsonSyntaxException(8, StringConcat.concat("Failed parsing '", string, "' as UUID; at path ").append(jsonReader2.getPath()).toString(), illegalArgumentException);
            }
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object o) {
        UUID uuid = (UUID) o;
        String string;
        // A null UUID reaches the writer as a null string value, not as an exception.
        if (uuid == null) {
            string = null;
        } else {
            string = uuid.toString();
        }

        jsonWriter.value(string);
    }
}
