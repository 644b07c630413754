package com.fendavio.infrastructure.persistence;

import com.fendavio.domain.Manual;
import com.fendavio.infrastructure.Preferences;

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
     * A new Manual is built on each call, and it stays disabled (not read) until update has stored
     * a value.
     */
    public Manual getManual() {
        Manual entity = new Manual();
        entity.setEnabled(mPreferences.getBoolean("manual.is_read", false));
        return entity;
    }

    /**
     * Only the read flag (enabled) is persisted, under the same key that getManual reads.
     */
    public void update(Manual manual) {
        mPreferences.putBoolean("manual.is_read", manual.getEnabled());
    }
}
