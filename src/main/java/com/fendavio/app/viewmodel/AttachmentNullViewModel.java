/*
 * Attachment model with no data: the name, content type and text are empty strings, the uri is
 * null, every flag is false and the three click handlers do nothing, so bound views show blank
 * content.
 */
package com.fendavio.app.viewmodel;

import android.net.Uri;
import android.view.View;

public class AttachmentNullViewModel extends AttachmentViewModel {
    @Override
    protected String asName() {
        return "";
    }

    @Override
    public String getContentType() {
        return "";
    }

    @Override
    protected String asText() {
        return "";
    }

    @Override
    protected Uri asUri() {
        // The uri is null here while the string getters return empty strings, so bindings on uri
        // must accept null.
        return null;
    }

    @Override
    protected boolean doGetIsAskInsideOutside() {
        return false;
    }

    @Override
    protected boolean doGetIsFetchStarted() {
        return false;
    }

    @Override
    protected boolean doGetIsFetchCompleted() {
        return false;
    }

    @Override
    protected boolean doGetIsFetchError() {
        return false;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickOpenInside(View view) {

    }

    @Override
    public void onClickOpenOutside(View view) {

    }
}
