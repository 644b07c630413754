package com.fendavio.realm.dbmodel;

import io.realm.RealmObject;

/**
 * The server time (ntp) received at a device reference time. ClockRepository keeps one row.
 */
public class Clock extends RealmObject {

    private long ntp;
    private long reference;

    public Clock() {
    }

    public Clock(long ntp, long reference) {
        this.ntp = ntp;
        this.reference = reference;
    }

    public long getNtp() {
        return ntp;
    }

    public void setNtp(long ntp) {
        this.ntp = ntp;
    }

    public long getReference() {
        return reference;
    }

    public void setReference(long reference) {
        this.reference = reference;
    }
}
