/*
 * Carries a hint either as an int identifier or as text; each constructor fills one and leaves the
 * other at 0 or the empty string, which the has-methods treat as absent.
 */
package com.fendavio.app.events;

import android.text.TextUtils;

/**
 * Event sent when the main hint should be updated
 *
 */
public class DisplayHintEvent {
    private final int mHintId;
    private final String mHint;

    public DisplayHintEvent(int hintId) {
        mHintId = hintId;
        mHint   = "";
    }

    public DisplayHintEvent(String hint) {
        mHintId = 0;
        mHint = hint;
    }

    public int getHintId() {
        return mHintId;
    }

    public String getHint() {
        return mHint;
    }

    /**
     * Zero means no identifier, so new DisplayHintEvent(0) reports none.
     */
    public boolean hasHintId() {
        return mHintId != 0;
    }

    /**
     * TextUtils.isEmpty is also true for null, so a null text counts as no hint.
     */
    public boolean hasHint() {
        return !TextUtils.isEmpty(mHint);
    }

}
