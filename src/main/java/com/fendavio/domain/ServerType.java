/*
 * Server kinds with fixed integer codes. fromInt looks a code up in a SparseArray built once from
 * values() and returns UNDEFINED for unknown codes, so toInt and fromInt round-trip for every
 * constant.
 */
package com.fendavio.domain;

import android.util.SparseArray;

public enum ServerType {
    UNDEFINED(0),
    DEBUG(1),
    RELEASE(2),
    TEST(3);

    private final int value;
    private static final SparseArray<ServerType> intToTypeMap = new SparseArray<>();
    static {
        for (ServerType type : ServerType.values())
            intToTypeMap.put(type.value, type);
    }

    public static ServerType fromInt(int i) {
        ServerType type = intToTypeMap.get(i);
        return type != null ? type : UNDEFINED;
    }

    ServerType(int value) {
        this.value = value;
    }

    public final int toInt() {
        return value;
    }
}
