/*
 * Pairs the Uri of a task with the TaskErrorCode it failed with; both are set only in the
 * constructor and have no setters.
 */
package com.fendavio.app.events;

import android.net.Uri;

import com.fendavio.app.tasks.TaskErrorCode;

public class TaskFailedEvent {

    private Uri mTaskUri;
    private TaskErrorCode mCode;

    public TaskFailedEvent(Uri taskUri, TaskErrorCode code) {
        mTaskUri = taskUri;
        mCode = code;

    }

    public Uri getUri() {
        return mTaskUri;
    }

    public TaskErrorCode getCode() {
        return mCode;
    }
}
