// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm.exceptions;

/** Thrown when an object is inserted with a primary key value that is already stored. */
public class RealmPrimaryKeyConstraintException extends RealmException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
