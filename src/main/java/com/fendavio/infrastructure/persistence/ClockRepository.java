/*
 * Keeps at most one Clock row in Realm: add inserts only into an empty table, update copies ntp
 * and reference onto the stored row, and getLatest returns a detached copy. Each method opens and
 * closes its own Realm.
 */
package com.fendavio.infrastructure.persistence;

import com.fendavio.infrastructure.Database;
import com.fendavio.realm.dbmodel.Clock;

import io.realm.Realm;

import java.util.Optional;

public class ClockRepository {

    private final Database mDatabase;

    public ClockRepository(Database database) {
        mDatabase = database;
    }

    public void add(Clock clock) {
        try (Realm realm = mDatabase.getRealmInstance()) {
            long count = realm.where(Clock.class).count();

            // A second add is ignored while any row exists, so repeated adds still leave one
            // clock.
            if (count == 0) {
                realm.executeTransaction(r -> {
                    r.insert(clock);
                });
            }
        }
    }

    public void update(Clock clock) {
        try (Realm realm = mDatabase.getRealmInstance()) {
            Clock dbClock = realm.where(Clock.class).findFirst();

            // Without a stored row, update does nothing, so add must run first.
            if (dbClock != null) {
                realm.executeTransaction(r -> {
                    dbClock.setNtp(clock.getNtp());
                    dbClock.setReference(clock.getReference());
                    r.insertOrUpdate(dbClock);
                });
            }
        }
    }

    public void clear() {
        try (Realm realm = mDatabase.getRealmInstance()) {
            realm.executeTransaction(r -> {
                r.delete(Clock.class);
            });
        }
    }

    public Clock getLatest() {
        try (Realm realm = mDatabase.getRealmInstance()) {
            // copyFromRealm detaches the row so it stays usable after the Realm closes; an empty
            // table gives null.
            Optional<Clock> clock = Optional.ofNullable(
                    realm.where(Clock.class)
                            .findFirst())
                    .map(realm::copyFromRealm);
            return clock.orElse(null);
        }
    }

    public Clock clone(Clock clock) {
        // Builds an unmanaged Clock carrying only ntp and reference.
        return new Clock(clock.getNtp(), clock.getReference());
    }
}
