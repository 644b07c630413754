/*
 * Holds one shared hv2, built once at class load from the STRING and MESSAGE field types and a
 * fresh MapFactory.
 */
package unnamed;

public abstract class MapEntryDefaults {
    public static final hv2 DEFAULT_ENTRY;

    static {
        StringFieldType stringFieldType = FieldType.STRING;
        MessageFieldType messageFieldType = FieldType.MESSAGE;
        MapFactory mapFactory = MapFactory.create();
        DEFAULT_ENTRY = new hv2(stringFieldType, messageFieldType, mapFactory);
    }
}
