/*
 * Reads a JSON string token as a BigInteger, passing JSON null through as null, and writes a
 * BigInteger back through the writer's value method.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader2 jsonReader) {
        // Token 9 marks a JSON null.
        if (jsonReader.peek() != 9) {
            String strNextString = jsonReader.nextString();
            try {
                // A NumberFormatException from this check or from the constructor is wrapped with
                // the bad text and the reader path.
                CommonUtils.checkNumberString(strNextString);
                return new BigInteger(strNextString);
            } catch (NumberFormatException e) {
                throw new CodedException(8, StringConcat.builderOf("Failed parsing '", strNextString, "' as BigInteger; at path ").append(jsonReader.getPath()).toString(), e);
            }
        }
        jsonReader.nextNull();
        return null;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        jsonWriter.value((BigInteger) obj);
    }
}
