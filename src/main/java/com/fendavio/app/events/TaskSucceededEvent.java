/*
 * Carries a task Uri and an optional result string; the one-argument constructor leaves the result
 * null, so receivers must null-check getResult.
 */
package com.fendavio.app.events;

import android.net.Uri;

public class TaskSucceededEvent {

    private Uri mTaskUri;
    private String mResult;

    public TaskSucceededEvent(Uri taskUri, String result) {
        mTaskUri = taskUri;
        mResult = result;
    }

    public TaskSucceededEvent(Uri taskUri) {
        mTaskUri = taskUri;
    }

    public Uri getUri() {
        return mTaskUri;
    }

    public String getResult() {
        return mResult;
    }
}
