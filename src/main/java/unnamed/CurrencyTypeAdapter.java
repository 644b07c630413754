/*
 * Maps JSON strings to Currency through ISO 4217 codes and writes a Currency back as its code; an
 * unrecognized code such as "XYZ1" becomes a JsonFormatException carrying the text and the reader
 * path.
 */
package unnamed;

import java.util.Currency;

public class CurrencyTypeAdapter extends JsonValueAdapter {

  @Override
  public final Object read(JsonValueReader jsonReader) {
    String value = jsonReader.readString();
    try {
      return Currency.getInstance(value);
    } catch (IllegalArgumentException e) {
      throw new JsonFormatException(8, "Failed parsing '" + value + "' as Currency; at path " + jsonReader.path(), e);
    }
  }

  @Override
  public final void write(JsonValueWriter jsonWriter, Object value) {
    jsonWriter.writeString(((Currency) value).getCurrencyCode());
  }
}
