package com.fendavio.app.nextgen.uimodel;

/**
 * What the media catalogue of a report shows: the report's photos, its planogram attachments or
 * its task attachments. Passed between screens as a navigation argument.
 */
public enum MediaType {
    PHOTO, ATTACHMENT_PLANOGRAM, ATTACHMENT_TASK
}
