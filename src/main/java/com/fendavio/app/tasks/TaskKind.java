/*
 * Defines the kinds of background task, each with a fixed integer code that toInt and fromInt
 * convert to and from, a localized label and a priority. fromInt turns a code back into a constant
 * through a lookup table filled once when the enum class initializes. It falls back to UNDEFINED
 * for any code it doesn't know. The task classes read their priority from getPriority, and
 * toLocString picks the string resource shown for a kind.
 */
package com.fendavio.app.tasks;

import android.content.Context;
import android.util.SparseArray;

import com.fendavio.app.R;

public enum TaskKind {

    UNDEFINED(0),
    TODAY_ROUTE(1),
    MEDIA_CREATE(2),
    REPORT_CREATE(3),
    REPORT_UPDATE(4),
    UPDATE_CHECK(5),
    UPDATE_DOWNLOAD(6),
    REMOTE_COMMAND(7),
    TIME_RECEIVE(8),
    ATTACHMENT(9),
    USER_LOOKS(10),
    USER_PLANOGRAMS(11),
    DECLINED_REPORTS(12),
    PAYOUTS(13),
    /**
     * Code 14 is not assigned, so fromInt(14) returns UNDEFINED.
     */
    REVISION_REPORTS(15),
    COURSES_DOWNLOAD(16),
    REMOVE_EXPIRED(17);

    private final int value;

    /**
     * Keyed by code; SparseArray avoids boxing the int keys.
     */
    private static final SparseArray<TaskKind> intToTypeMap = new SparseArray<>();
    static {
        // Enum constants are constructed before this static block runs, so values() already holds
        // every constant here.
        for (TaskKind type : values()) {
            intToTypeMap.put(type.value, type);
        }
    }

    public static TaskKind fromInt(int i) {
        final TaskKind type = intToTypeMap.get(i);
        // Unknown codes, e.g. fromInt(99), map to UNDEFINED instead of null, so callers need no
        // null check.
        return type == null ? UNDEFINED : type;
    }

    TaskKind(int value) {
        this.value = value;
    }

    public final int toInt() {
        return value;
    }

    public String toLocString(Context context) {
        int id;
        switch (this) {
            case TODAY_ROUTE:     id = R.string.task_today_route; break;
            case MEDIA_CREATE:    id = R.string.task_media_create; break;
            case REPORT_CREATE:   id = R.string.task_report_create; break;
            case REPORT_UPDATE:   id = R.string.task_report_update; break;
            case UPDATE_CHECK:    id = R.string.task_update_check; break;
            case UPDATE_DOWNLOAD: id = R.string.task_update_download; break;
            case REMOTE_COMMAND:  id = R.string.task_remote_command; break;
            case TIME_RECEIVE:    id = R.string.task_time_receive; break;
            case ATTACHMENT:      id = R.string.task_attachment; break;
            case USER_LOOKS:      id = R.string.task_user_looks; break;
            case USER_PLANOGRAMS: id = R.string.task_user_planograms; break;
            case DECLINED_REPORTS:id = R.string.task_declined_reports; break;
            case REVISION_REPORTS:id = R.string.task_revision_reports; break;
            case PAYOUTS:         id = R.string.get_payouts; break;
            case REMOVE_EXPIRED:  id = R.string.task_remove_expired; break;
            case COURSES_DOWNLOAD:id = R.string.task_course_download; break;
            // Any kind without its own case, including UNDEFINED, shows the undefined label.
            default: id = R.string.task_undefined; break;
        }
        return context.getString(id);
    }

    public static int getPriority(TaskKind taskKind) {
        switch (taskKind) {
            case TODAY_ROUTE:     return 100;
            case REPORT_CREATE:   return 20;
            case REPORT_UPDATE:   return 30;
            case UPDATE_CHECK:    return 50;
            case UPDATE_DOWNLOAD: return 500;
            case REMOTE_COMMAND:  return 15;
            case TIME_RECEIVE:    return 10;
            case ATTACHMENT:      return 3000;
            case USER_LOOKS:      return 2000;
            case USER_PLANOGRAMS: return 2500;
            case DECLINED_REPORTS:return 4000;
            case REVISION_REPORTS:return 120;
            case PAYOUTS:         return 150;
            case REMOVE_EXPIRED:  return 25;
            case COURSES_DOWNLOAD:return 40;
            // Kinds not listed above, such as UNDEFINED, get priority 0.
            default:
                return 0;
        }
    }
}
