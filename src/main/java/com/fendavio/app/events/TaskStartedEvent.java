/*
 * Carries the Uri of a started task, set once in the constructor.
 */
package com.fendavio.app.events;

import android.net.Uri;

public class TaskStartedEvent {

    private Uri mTaskUri;

    public TaskStartedEvent(Uri uri) {
        mTaskUri = uri;
    }

    public Uri getUri() {
        return mTaskUri;
    }

}
