/*
 * A Realm-stored record holding an optional expected fix date and free-text notes, both of which
 * may be null. equals and hashCode compare by these two values rather than by identity, so two
 * records with the same date and notes are equal. toString prints both values.
 */
package com.fendavio.realm.dbmodel;

import android.annotation.SuppressLint;

import io.realm.RealmObject;

public class Claim extends RealmObject {

    /**
     * Boxed Long so that null can mean no date has been set.
     */
    private Long expectedFixDate;

    private String notes;

    /**
     * RealmObject subclasses need a public no-argument constructor so Realm can create instances.
     */
    public Claim() {
    }


    public Long getExpectedFixDate() {
        return expectedFixDate;
    }

    public String getNotes() {
        return notes;
    }

    public void setExpectedFixDate(Long expectedFixDate) {
        this.expectedFixDate = expectedFixDate;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    @Override
    public boolean equals(Object otherObject) {

        if (this == otherObject)
            return true;
        
        if (null == otherObject || getClass() != otherObject.getClass())
            return false;

        Claim oth = (Claim) otherObject;

        // Null-safe comparison: two nulls count as equal, while a null against a value does not.
        if (getExpectedFixDate() != null ? !getExpectedFixDate().equals(oth.getExpectedFixDate()) : oth.getExpectedFixDate() != null)
            return false;

        return getNotes() != null ? getNotes().equals(oth.getNotes()) : oth.getNotes() == null;
    }

    @Override
    public int hashCode() {
        
        int result;
        
        result = getExpectedFixDate() != null ? getExpectedFixDate().hashCode() : 0;
        
        // Uses the same two fields as equals, so equal claims hash alike; with both fields null
        // the result is 31 * 0 + 0 = 0.
        result = 31 * result + (getNotes() != null ? getNotes().hashCode() : 0);
        
        return result;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
        
        return String.format("Claim{expectedFixDate=%s, notes='%s'}",
                expectedFixDate,
                notes);
    }
}
