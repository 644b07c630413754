/*
 * Task states with integer codes, resolved through a SparseArray built once from values().
 * fromInteger treats a null code as 0, so null and any unknown code both give UNDEFINED, while 1
 * gives COMPLETE.
 */
package com.fendavio.domain;

import android.util.SparseArray;

public enum TaskStatus {
    UNDEFINED(0),
    COMPLETE(1);

    private final int value;
    private static final SparseArray<TaskStatus> intToTypeMap = new SparseArray<>();
    static {
        for (TaskStatus type : TaskStatus.values())
            intToTypeMap.put(type.value, type);
    }

    public static TaskStatus fromInteger(Integer i) {
        return TaskStatus.fromInt(i != null ? i : 0);
    }

    public static TaskStatus fromInt(int i) {
        TaskStatus type = intToTypeMap.get(i);
        return type != null ? type : UNDEFINED;
    }

    TaskStatus(int value) {
        this.value = value;
    }

    public final int toInt() {
        return value;
    }
}
