/*
 * Type adapter for strings. Reading turns a JSON null into null, a boolean into its text and
 * anything else into nextString. Writing emits the string as it is.
 */
package unnamed;

public class StringTypeAdapter extends c25 {
    @Override
    public final Object read(JsonReader2 jsonReader) {
        int iPeek = jsonReader.peek();
        if (iPeek == 9) {
            jsonReader.nextNull();
            return null;
        }
        // Booleans are read back as their string form.
        if (iPeek == 8) {
            return Boolean.toString(jsonReader.nextBoolean());
        }
        return jsonReader.nextString();
    }

    @Override
    public final void write(vd2 writer, Object obj) {
        writer.X((String) obj);
    }
}
