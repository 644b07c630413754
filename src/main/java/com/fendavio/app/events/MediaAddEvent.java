/*
 * Describes a request to add media: an optional task UUID taken from a ReportValue, a
 * MediaCategory and a name. The constructors differ in where the name comes from and whether a
 * task is set, and each one that takes arguments logs the finished object through toString. All
 * three fields have setters and take part in equals and hashCode, so comparison follows the
 * current contents.
 */
package com.fendavio.app.events;

import android.util.Log;

import com.fendavio.app.nextgen.uimodel.MediaCategory;
import com.fendavio.realm.dbmodel.ReportValue;

import java.util.UUID;

public class MediaAddEvent {

    private static final String LOG_TAG = "MediaAddEvent";

    private UUID task;
    private MediaCategory mediaCategory;
    private String name;

    public MediaAddEvent() {

    }

    /**
     * Reads the id from reportValue, so a null reportValue throws NullPointerException; the given
     * name is used instead of the report value's own.
     */
    public MediaAddEvent(ReportValue reportValue, MediaCategory mediaCategory, String name) {
        this.task = reportValue.getId();
        this.mediaCategory = mediaCategory;
        this.name = name;
        // Logged at error level only after every field is assigned, so the message shows the final
        // values.
        Log.e(LOG_TAG,  toString());
    }

    public MediaAddEvent(ReportValue reportValue, MediaCategory mediaCategory) {
        this.task = reportValue.getId();
        this.mediaCategory = mediaCategory;
        this.name = reportValue.getName();
        Log.e(LOG_TAG,  toString());
    }

    /**
     * Leaves task null, so equals treats this event as different from any event that has a task.
     */
    public MediaAddEvent(MediaCategory mediaCategory, String name) {
        this.mediaCategory = mediaCategory;
        this.name = name;
        Log.e(LOG_TAG,  toString());
    }

    public UUID getTask() {
        return task;
    }

    public MediaCategory getMediaCategory() {
        return mediaCategory;
    }

    public String getName() {
        return name;
    }

    public void setTask(UUID task) {
        this.task = task;
    }

    public void setMediaCategory(MediaCategory mediaCategory) {
        this.mediaCategory = mediaCategory;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MediaAddEvent that = (MediaAddEvent) o;

        // Null-safe UUID comparison: two null tasks match, while a null and a non-null task do
        // not.
        if (getTask() != null ? !getTask().equals(that.getTask()) : that.getTask() != null) {
            return false;
        }
        // Categories match only as the same reference; hashCode agrees, because identical
        // references give identical hashes.
        if (getMediaCategory() != that.getMediaCategory()) {
            return false;
        }
        return getName() != null ? getName().equals(that.getName()) : that.getName() == null;

    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 and 0 for null; for example, null task, null
        // category and name "a" give 0, then 0, then 97. Changing a field through a setter changes
        // this value.
        int result = getTask() != null ? getTask().hashCode() : 0;
        result = 31 * result + (getMediaCategory() != null ? getMediaCategory().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MediaAddEvent{" +
                "task=" + task +
                ", mediaCategory=" + mediaCategory +
                ", name='" + name + '\'' +
                '}';
    }
}
