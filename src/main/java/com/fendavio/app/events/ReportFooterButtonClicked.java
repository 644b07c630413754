/*
 * Records the name of the screen a footer button was clicked on, optionally with a MediaType; the
 * one-argument constructor leaves the media type null, so receivers must check it before use.
 */
package com.fendavio.app.events;

import com.fendavio.app.nextgen.uimodel.MediaType;

public class ReportFooterButtonClicked {

    private String screenName;
    private MediaType mediaType;

    public ReportFooterButtonClicked(String screenName) {
        this.screenName = screenName;
    }

    public ReportFooterButtonClicked(String screenName, MediaType mediaType) {
        this.screenName = screenName;
        this.mediaType = mediaType;
    }

    public String getScreenName() {
        return screenName;
    }

    public MediaType getMediaType() {
        return mediaType;
    }
}
