/*
 * Lists task failure codes with fixed integer values and converts between the two, looking codes
 * up in a SparseArray filled once from values() in the static initializer.
 */
package com.fendavio.app.tasks;

import android.util.SparseArray;

public enum TaskErrorCode {

    UNDEFINED(0),
    HTTP_UNAUTHORIZED(401),
    HTTP_NOT_FOUND(404),
    HTTP_SERVER(500),
    DEVICE_NETWORK(601),
    APP_UNEXPECTED(700),
    APP_CHECKSUM(798);

    private static final SparseArray<TaskErrorCode> intToTypeMap = new SparseArray<>();

    static {
        for (TaskErrorCode type : TaskErrorCode.values()) {
            intToTypeMap.put(type.value, type);
        }
    }

    private final int value;

    TaskErrorCode(int value) {
        this.value = value;
    }

    /**
     * Unknown integers map to APP_UNEXPECTED rather than null: fromInt(403) returns
     * APP_UNEXPECTED, while fromInt(0) returns UNDEFINED.
     */
    public static TaskErrorCode fromInt(int i) {
        TaskErrorCode type = intToTypeMap.get(i);
        return (type == null) ? APP_UNEXPECTED : type;
    }

    public final int toInt() {
        return value;
    }

}
