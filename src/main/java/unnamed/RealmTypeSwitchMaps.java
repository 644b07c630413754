/*
 * Builds lookup tables that map enum ordinals to small dense case numbers, so switches over these
 * enums can switch on those numbers. The first table covers the values returned by
 * IteratorUtils.enumValues(3); the second covers RealmFieldType. Each write sits in its own try
 * that swallows NoSuchFieldError, so a constant missing at run time leaves only its slot at 0 and
 * class loading still succeeds. Slots never written also stay 0, which a switch reads as matching
 * no case.
 */
package unnamed;

import io.realm.RealmFieldType;

public abstract class RealmTypeSwitchMaps {
    /**
     * Indexed by ordinal of the enumValues(3) type, holding case 1 for ordinal 2, case 2 for
     * ordinal 1 and case 3 for ordinal 0.
     */
    public static final int[] $SwitchMap$io$realm$RealmTypeSwitchMaps$2;
    /**
     * Indexed by RealmFieldType.ordinal(), holding case numbers 1 to 49 in the order the constants
     * are listed below, not in ordinal order.
     */
    public static final int[] $SwitchMap$io$realm$RealmFieldType;

    static {
        // Sized from the number of values, so every ordinal of that type is a valid index.
        int[] ordinals = new int[IteratorUtils.enumValues(3).length];
        $SwitchMap$io$realm$RealmTypeSwitchMaps$2 = ordinals;
        try {
            // Indices here are literal ordinals, so the table expects at least three values; a
            // shorter enum would throw ArrayIndexOutOfBoundsException, which these catches do not
            // handle.
            ordinals[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmTypeSwitchMaps$2[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmTypeSwitchMaps$2[0] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Sized from values().length at run time, so the array fits whatever constants the loaded
        // RealmFieldType has.
        $SwitchMap$io$realm$RealmFieldType = new int[RealmFieldType.values().length];
        try {
            // Reading a named constant's ordinal throws NoSuchFieldError if that constant does not
            // exist at run time; the catch below then skips just this slot.
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.INTEGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.FLOAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.DOUBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            // For example, if STRING had ordinal 4, slot 4 would hold 5 and a switch on it would
            // jump to case 5.
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.BINARY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.DATE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.DECIMAL128.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.OBJECT_ID.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.MIXED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.UUID.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            // OBJECT and LIST take cases 12 and 13, right after the eleven scalar types numbered 1
            // to 11.
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.OBJECT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.LIST.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Cases 14 to 25 are the string-keyed map types, numbered in the order listed.
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_INTEGER_MAP.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_BOOLEAN_MAP.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_STRING_MAP.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_BINARY_MAP.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_DATE_MAP.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_FLOAT_MAP.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_DOUBLE_MAP.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_DECIMAL128_MAP.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_OBJECT_ID_MAP.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_UUID_MAP.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_MIXED_MAP.ordinal()] = 24;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_LINK_MAP.ordinal()] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Cases 26 to 37 are the set types.
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.INTEGER_SET.ordinal()] = 26;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.BOOLEAN_SET.ordinal()] = 27;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_SET.ordinal()] = 28;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.BINARY_SET.ordinal()] = 29;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.DATE_SET.ordinal()] = 30;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.FLOAT_SET.ordinal()] = 31;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.DOUBLE_SET.ordinal()] = 32;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.DECIMAL128_SET.ordinal()] = 33;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.OBJECT_ID_SET.ordinal()] = 34;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.UUID_SET.ordinal()] = 35;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.LINK_SET.ordinal()] = 36;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.MIXED_SET.ordinal()] = 37;
        } catch (NoSuchFieldError e) {
        }
        try {
            // LINKING_OBJECTS takes case 38, between the set group and the list group.
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.LINKING_OBJECTS.ordinal()] = 38;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Cases 39 to 49 are the list types of primitive and value elements.
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.INTEGER_LIST.ordinal()] = 39;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.BOOLEAN_LIST.ordinal()] = 40;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_LIST.ordinal()] = 41;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.BINARY_LIST.ordinal()] = 42;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.DATE_LIST.ordinal()] = 43;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.FLOAT_LIST.ordinal()] = 44;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.DOUBLE_LIST.ordinal()] = 45;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.DECIMAL128_LIST.ordinal()] = 46;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.OBJECT_ID_LIST.ordinal()] = 47;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.UUID_LIST.ordinal()] = 48;
        } catch (NoSuchFieldError e) {
        }
        try {
            // 49 is the highest case; any constant not listed keeps 0.
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.MIXED_LIST.ordinal()] = 49;
        } catch (NoSuchFieldError e) {
        }
    }
}
