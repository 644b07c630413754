/*
 * Lets a view model report and expose an optional attachment.
 */
package com.fendavio.app.viewmodel;

public interface HasAttachment {
    boolean hasAttachment();

    AttachmentViewModel getAttachment();
}
