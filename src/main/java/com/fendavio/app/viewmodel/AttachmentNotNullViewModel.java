/*
 * Backs an attachment view with a real Attachment: text, uri and content type come from the
 * AttachmentService, and clicks are posted to EventBus as AttachmentSelectedEvent or
 * AttachmentOpenCommand. Four flags feed the bindable properties of the base class. The
 * fetch-completed flag starts from whether the file is already in storage, and after construction
 * only onClickOpenInside changes a flag, clearing the ask prompt and notifying the binding.
 */
package com.fendavio.app.viewmodel;

import android.net.Uri;
import android.view.View;

import androidx.databinding.Bindable;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.events.AttachmentOpenCommand;
import com.fendavio.app.events.AttachmentSelectedEvent;
import com.fendavio.dao.Attachment;
import com.fendavio.domain.services.AttachmentService;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class AttachmentNotNullViewModel extends AttachmentViewModel {

    private static String TAG = "AttachmentNotNullViewModel";

    private final AttachmentService mAttachmentService;

    private final Attachment mAttachment;

    private boolean mIsAskInsideOutside;
    private boolean mIsFetchStarted;
    private boolean mIsFetchCompleted;
    private boolean mIsFetchError;

    public AttachmentNotNullViewModel(Attachment attachment) {
        mAttachmentService = FendavioApplication.getSelf().getServices().getAttachmentService();

        mAttachment = attachment;

        // The ask inside-or-outside prompt starts shown, and an attachment already in storage
        // counts as fetched from the start.
        mIsAskInsideOutside = true;
        mIsFetchStarted = false;
        mIsFetchCompleted = mAttachmentService.existsInStorage(attachment);
        mIsFetchError = false;
    }

    @Override
    @Bindable
    public String getText() {
        // Gives the same result as the base getter; each read asks the service again, and nothing
        // is cached.
        return asText();
    }

    @Override
    @Bindable
    public Uri getUri() {
        return asUri();
    }

    @Override
    public String getContentType() {
        return mAttachment.getContentType();
    }

    @Override
    protected String asName() {
        // The name is null for a real attachment, while the empty model returns an empty string.
        return null;
    }

    @Override
    protected String asText() {
        // An empty Optional from the service becomes an empty string, so bound text is never null.
        return mAttachmentService.asText(mAttachment).orElse("");
    }

    @Override
    protected Uri asUri() {
        File storageFile = new File(mAttachmentService.getStorageFilePath(mAttachment));

        // A uri is built only when the storage file exists on disk; otherwise null is returned,
        // for example before the file has been fetched.
        if (storageFile.exists()) {
            return Uri.fromFile(storageFile);
        }

        return null;
    }

    @Override
    protected boolean doGetIsAskInsideOutside() {
        return mIsAskInsideOutside;
    }

    @Override
    protected boolean doGetIsFetchStarted() {
        return mIsFetchStarted;
    }

    @Override
    protected boolean doGetIsFetchCompleted() {
        return mIsFetchCompleted;
    }

    @Override
    protected boolean doGetIsFetchError() {
        return mIsFetchError;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new AttachmentSelectedEvent(mAttachment));
    }

    @Override
    public void onClickOpenInside(View v) {
        // Clearing the flag and then notifying isAskInsideOutside lets the binding reread it;
        // without the notify the view would keep showing the prompt.
        mIsAskInsideOutside = false;

        invalidateAskInsideOutside();
    }

    @Override
    public void onClickOpenOutside(View v) {
        // Opening outside goes through an event and leaves the ask flag unchanged.
        EventBus.getDefault().post(new AttachmentOpenCommand(mAttachment));
    }
}
