/*
 * Kinds of sync task, each with a fixed int code, and BY_CODE maps codes back to constants. Codes
 * run from 0 to 19 with 14 unassigned, so a lookup of 14 finds no entry.
 */
package unnamed;

import android.util.SparseArray;

public enum SyncTaskType {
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
    REVISION_REPORTS(15),
    COURSES_DOWNLOAD(16),
    REMOVE_EXPIRED(17),
    EASY_MERCH_ROUTE(18),
    MOBILE_MODELS(19);

    public final int code;

    public static final SparseArray<SyncTaskType> BY_CODE = new SparseArray<>();

    SyncTaskType(int code) {
        this.code = code;
    }

    static {
        // Runs after every constant is constructed, so values() is complete; a duplicated code
        // would let the later constant overwrite the earlier one.
        for (SyncTaskType syncTaskType : values()) {
            BY_CODE.put(syncTaskType.code, syncTaskType);
        }
    }
}
