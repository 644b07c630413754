package com.fendavio.domain.services;

import android.os.SystemClock;

import com.fendavio.infrastructure.persistence.ClockRepository;
import com.fendavio.realm.dbmodel.Clock;

import io.reactivex.Observable;

/**
 * The app's time. query() takes a time reading (ntp) together with the device's elapsed-time
 * reference and keeps it in the ClockRepository; current() gives that reading advanced by the
 * elapsed time since, so stamps do not follow later changes of the device's wall clock.
 */
public class ClockService {
    private final ClockRepository mClockRepository;

    public ClockService(ClockRepository clockRepository) {
        mClockRepository = clockRepository;
    }

    /**
     * Takes a new reading and stores it: added when none is stored yet, else updated.
     */
    public Observable<Clock> query() {
        return Observable.fromCallable(() -> {
            Clock clock = new Clock(System.currentTimeMillis(), SystemClock.elapsedRealtime());
            if (mClockRepository.getLatest() == null) {
                mClockRepository.add(clock);
            } else {
                mClockRepository.update(clock);
            }
            return mClockRepository.clone(clock);
        });
    }

    /**
     * The stored reading advanced to now. With no reading, or one taken before the device last
     * booted (its reference lies ahead of the elapsed time), a new reading is taken first.
     */
    public Observable<Clock> current() {
        return Observable.defer(() -> {
            Clock latest = mClockRepository.getLatest();
            long now = SystemClock.elapsedRealtime();
            if (latest == null || latest.getReference() > now) {
                return query();
            }
            return Observable.just(new Clock(latest.getNtp() + (now - latest.getReference()), now));
        });
    }
}
