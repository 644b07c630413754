package com.fendavio.dao;

import com.fendavio.infrastructure.Database;

/**
 * Информация об устройстве
 */
public class Device {

    private final Database mDatabase;

    public Device(Database db) {
        mDatabase = db;
    }

    /**
     * Возвращает версию базы данных
     * @return версия базы данных
     */
    public int getDatabaseVersion() {
        // Delegates to the wrapped database, which must not be null.
        return mDatabase.getVersion();
    }
}
