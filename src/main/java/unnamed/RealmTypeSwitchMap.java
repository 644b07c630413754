/*
 * Maps Realm field types to case numbers for switch statements, indexed by enum ordinal. INTEGER,
 * FLOAT, DOUBLE, DECIMAL128 and MIXED get 1 to 5, and every other type stays 0.
 */
package unnamed;

import io.realm.RealmFieldType;

public abstract class RealmTypeSwitchMap {
    public static final int[] $SwitchMap$io$realm$RealmFieldType = new int[RealmFieldType.values().length];

    static {
        // Each entry is set in its own try, so a constant missing at runtime raises
        // NoSuchFieldError for that entry alone and the others are still filled.
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.INTEGER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.DECIMAL128.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.MIXED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
