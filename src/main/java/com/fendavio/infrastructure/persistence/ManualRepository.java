package com.fendavio.infrastructure.persistence;

import com.fendavio.infrastructure.Preferences;

import unnamed.Manual;

/**
 * The user manual repository.
 * Provides the wrapped methods the app guide local persistence.
 */
public class ManualRepository {

    private final Preferences mPreferences;

    public ManualRepository(Preferences preferences) {
        this.mPreferences = preferences;
    }

    /**
     * A new Manual is built on each call, and isRead stays false until update has stored a value.
     */
    public Manual getManual() {
        Manual entity = new Manual();
        entity.isRead = mPreferences.getBoolean("manual.is_read", false);
        return entity;
    }

    /**
     * Only isRead is persisted, under the same key that getManual reads.
     */
    public void update(Manual manual) {
        mPreferences.putBoolean("manual.is_read", manual.isRead);
    }
}
