/*
 * Enumerates the states a task can be in, each with an integer code, and maps a state to a
 * localized label and a colour for display. fromInt restores a state from its code using a table
 * built at class initialization, giving UNDEFINED for unknown codes.
 */
package com.fendavio.app.tasks;

import android.content.Context;
import android.util.SparseArray;

import com.fendavio.app.R;

public enum TaskStatus {

    UNDEFINED(0),
    OK(1),
    PENDING(2),
    WARNING(3),
    ERROR(4),
    RUNNING(5);

    private static final SparseArray<TaskStatus> intToTypeMap = new SparseArray<>();
    static {
        for (TaskStatus type : values()) {
            intToTypeMap.put(type.value, type);
        }
    }

    /**
     * Unknown codes such as 9 give UNDEFINED rather than null.
     */
    public static TaskStatus fromInt(int i) {
        final TaskStatus type = intToTypeMap.get(i);
        return type == null ? UNDEFINED : type;
    }

    private final int value;

    TaskStatus(int value) {
        this.value = value;
    }

    public final int toInt() {
        return value;
    }

    public String toLocString(Context context) {
        int id;
        // fromInt(value) resolves back to this constant because every code is distinct; unlisted
        // cases fall to the undefined label.
        switch (fromInt(value)) {
            case OK:      id = R.string.task_status_ok; break;
            case PENDING: id = R.string.task_status_pending; break;
            case WARNING: id = R.string.task_status_warning; break;
            case ERROR:   id = R.string.task_status_error; break;
            case RUNNING: id = R.string.task_status_running; break;
            default:
                id = R.string.task_status_undefined;
                break;
        }
        return context.getString(id);
    }

    /**
     * Returns the resolved colour integer, not the resource id, so callers can apply it directly.
     */
    public int getColor(Context context) {
        int color;
        switch (fromInt(value)) {
            case OK:      color = R.color.task_status_ok_color; break;
            case PENDING: color = R.color.task_status_pending_color; break;
            case WARNING: color = R.color.task_status_warning_color; break;
            case ERROR:   color = R.color.task_status_error_color; break;
            case RUNNING: color = R.color.task_status_running_color; break;
            default:
                color = R.color.task_status_undefined_color;
                break;
        }

        return context.getResources().getColor(color);
    }
}
