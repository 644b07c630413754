package com.fendavio.infrastructure.persistence;

import com.fendavio.infrastructure.Database;
import com.fendavio.realm.dbmodel.Attachment;

import java.util.List;

import unnamed.hv3;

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
        // Try-with-resources closes the realm instance on return or on exception, so callers never
        // close it.
        try (hv3 realm = this.mDatabase.getRealmInstance()) {
            return realm.E(realm.f0(Attachment.class).m());
        }
    }
}
