/*
 * Reads every Attachment from the realm that Database supplies and returns the results as
 * unmanaged copies.
 */
package com.fendavio.infrastructure.persistence;

import com.fendavio.infrastructure.Database;
import com.fendavio.realm.dbmodel.Attachment;

import io.realm.Realm;

import java.util.List;

public class AttachmentRepository {

    public static final String DIR_NAME = "attachment";
    private final Database mDatabase;

    public AttachmentRepository(Database database) {
        this.mDatabase = database;
    }

    public String getDirName() {
        return DIR_NAME;
    }

    public List<Attachment> getDetachedAllAttachments() {
        try (Realm realm = this.mDatabase.getRealmInstance()) {
            // copyFromRealm detaches the results, so the list stays usable after
            // try-with-resources closes the realm.
            return realm.copyFromRealm(realm.where(Attachment.class).findAll());
        }
    }
}
