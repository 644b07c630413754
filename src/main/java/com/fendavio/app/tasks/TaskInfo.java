/*
 * Mutable record of one task's identity and progress: the URI and kind identify it, while status,
 * status code, error code and result change as events arrive. Equality and hashing use only uri
 * and kind, so two records for the same task compare equal whatever their progress.
 */
package com.fendavio.app.tasks;

import android.net.Uri;

/**
 * Holds info about task's STATE and execution details
 */
public class TaskInfo {

    private Uri uri = null;
    private TaskKind kind = TaskKind.UNDEFINED;
    private TaskStatus status = TaskStatus.UNDEFINED;
    private TaskStatusCode code = TaskStatusCode.UNDEFINED;
    private TaskErrorCode error = TaskErrorCode.UNDEFINED;
    private String result = null;
    /**
     * Copied from the runnable's getPriority when SyncManager creates the record; getTaskInfos
     * sorts by it in ascending order.
     */
    private long priority = 0;

    /**
     * Status code and error are not taken here and start as UNDEFINED.
     */
    public TaskInfo(Uri uri, TaskKind kind, TaskStatus status, long priority, String result) {
        this.uri = uri;
        this.kind = kind;
        this.status = status;
        this.result = result;
        this.priority = priority;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public TaskKind getKind() {
        return kind;
    }

    public TaskStatus getStatus() {
        return status;
    }

    public void setStatus(TaskStatus status) {
        this.status = status;
    }

    public TaskStatusCode getStatusCode() {
        return code;
    }

    public void setStatusCode(TaskStatusCode code) {
        this.code = code;
    }

    public TaskErrorCode getError() {
        return error;
    }

    public void setError(TaskErrorCode error) {
        this.error = error;
    }

    /**
     * Looks only at the error field, not status, so a record whose error is still UNDEFINED
     * reports false even when its status is ERROR.
     */
    public boolean isError() {
        return this.error != TaskErrorCode.UNDEFINED;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String json) {
        this.result = json;
    }

    public long getPriority() {
        return priority;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TaskInfo)) return false;

        TaskInfo taskInfo = (TaskInfo) o;

        // Null-safe comparison: two null URIs count as equal.
        if (uri != null ? !uri.equals(taskInfo.uri) : taskInfo.uri != null) return false;
        return kind == taskInfo.kind;

    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the same two fields, using 0 for a null field.
        int result = uri != null ? uri.hashCode() : 0;
        result = 31 * result + (kind != null ? kind.hashCode() : 0);
        return result;
    }
}
