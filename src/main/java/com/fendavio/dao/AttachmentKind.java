/*
 * Maps stored integer codes to attachment kinds, falling back to UNDEFINED for null or unknown
 * codes.
 */
package com.fendavio.dao;

import android.util.SparseArray;

public enum AttachmentKind {
    UNDEFINED(0),
    LOOK(1),
    PLANOGRAM(2),
    EDUCATION(3);

    private final int value;
    /**
     * Filled once by the static block below, keyed by each constant's value.
     */
    private static final SparseArray<AttachmentKind> intToTypeMap = new SparseArray<>();
    static {
        for (AttachmentKind type : AttachmentKind.values()) {
            intToTypeMap.put(type.value, type);
        }
    }
    public static AttachmentKind fromInteger(Integer value) {
        // A null code is read as 0, so it resolves to UNDEFINED.
        int intValue = (value == null) ? UNDEFINED.toInt() : value;
        return fromInt(intValue);
    }
    public static AttachmentKind fromInt(int i) {
        AttachmentKind type = intToTypeMap.get(i);
        // An unknown code, for example 7, gives UNDEFINED rather than null.
        if (type == null) {
            return AttachmentKind.UNDEFINED;
        }
        return type;
    }
    private AttachmentKind(int value) {
        this.value = value;
    }
    public final int toInt() {
        return value;
    }
}
