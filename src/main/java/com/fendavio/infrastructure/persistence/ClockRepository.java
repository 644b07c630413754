package com.fendavio.infrastructure.persistence;

import com.fendavio.infrastructure.Database;
import com.fendavio.realm.dbmodel.Clock;

import io.realm.y0_2;

import j$.util.Optional;

public class ClockRepository {

    private final Database mDatabase;

    public ClockRepository(Database database) {
        mDatabase = database;
    }

    public void add(Clock clock) {
        try (y0_2 realm = mDatabase.getRealmInstance()) {
            long count = realm.g1(Clock.class).e();

            // Inserts only when no clock is stored yet, so any later add is silently dropped;
            // change a stored clock through update instead.
            if (count == 0) {
                realm.Q0(r -> {
                    r.c1(clock);
                });
            }
        }
    }

    public void update(Clock clock) {
        try (y0_2 realm = mDatabase.getRealmInstance()) {
            Clock dbClock = realm.g1(Clock.class).u();

            // With no stored clock this does nothing; add must run first.
            if (dbClock != null) {
                realm.Q0(r -> {
                    dbClock.setNtp(clock.getNtp());
                    dbClock.setReference(clock.getReference());
                    r.d1(dbClock);
                });
            }
        }
    }

    public void clear() {
        try (y0_2 realm = mDatabase.getRealmInstance()) {
            realm.Q0(r -> {
                r.P0(Clock.class);
            });
        }
    }

    public Clock getLatest() {
        try (y0_2 realm = mDatabase.getRealmInstance()) {
            // Mapped inside the try block, before the instance closes; null when nothing is
            // stored.
            Optional<Clock> clock = Optional.ofNullable(
                    realm.g1(Clock.class)
                            .u())
                    .map(realm::U0);
            return clock.orElse(null);
        }
    }

    /**
     * Builds a new Clock from ntp and reference only.
     */
    public Clock clone(Clock clock) {
        return new Clock(clock.getNtp(), clock.getReference());
    }
}
