/*
 * Lists extra result codes a task can report, each tied to an integer that toInt and fromInt
 * convert to and from.
 */
package com.fendavio.app.tasks;

import android.util.SparseArray;

public enum TaskStatusCode {

    UNDEFINED(0),
    UNAUTHORIZED(1),
    UPDATE_READY(2),
    PURGE_DB(3),
    REMOVE_EXPIRED(4),
    TIME_OUT_OF_SYNC(5);

    private static final SparseArray<TaskStatusCode> intToTypeMap = new SparseArray<>();
    static {
        for (TaskStatusCode type : values()) {
            intToTypeMap.put(type.value, type);
        }
    }

    public static TaskStatusCode fromInt(int i) {
        final TaskStatusCode type = intToTypeMap.get(i);
        // Any code without a constant, e.g. 6, becomes UNDEFINED.
        return type == null ? UNDEFINED : type;
    }

    private final int value;

    TaskStatusCode(int value) {
        this.value = value;
    }

    public final int toInt() {
        return value;
    }
}
