/*
 * Wraps one instant as UTC epoch milliseconds and converts it to and from Moscow wall-clock text
 * through DateMskAdapter's static helpers. Between Android components it travels as a Parcel
 * holding only that one long.
 */
package com.fendavio.infrastructure.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;

import java.util.Date;

/**
 * An instant that the server exchanges as Moscow wall-clock time (see DateMskAdapter). Inside the
 * app it is held as UTC epoch milliseconds: fromUtc wraps them, toUtc gives them back.
 */
@JsonAdapter(DateMskAdapter.class)
public class DateMsk implements Parcelable {

    public static final Parcelable.Creator<DateMsk> CREATOR = new Parcelable.Creator<DateMsk>() {
        @Override
        public DateMsk createFromParcel(Parcel in) {
            // Reads the single long that writeToParcel writes, so the two must stay in step.
            return new DateMsk(in.readLong());
        }

        @Override
        public DateMsk[] newArray(int size) {
            return new DateMsk[size];
        }
    };

    private final long utc;

    private DateMsk(long utc) {
        this.utc = utc;
    }

    public static DateMsk fromUtc(long utc) {
        return new DateMsk(utc);
    }

    /**
     * A null date throws NullPointerException at getTime.
     */
    public static DateMsk fromUtc(Date date) {
        return new DateMsk(date.getTime());
    }

    public long toUtc() {
        return utc;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so a subclass instance never equals a DateMsk even with the
        // same utc.
        if (o == null || getClass() != o.getClass()) return false;
        return utc == ((DateMsk) o).utc;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(utc);
    }

    @Override
    public String toString() {
        // Drops milliseconds: 2024-03-01T06:30:00.500Z prints as 2024-03-01T09:30:00.
        return DateMskAdapter.format(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(utc);
    }
}
