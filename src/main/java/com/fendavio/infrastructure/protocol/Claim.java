package com.fendavio.infrastructure.protocol;

/**
 * A claim against a report: what to fix and by when.
 */
public class Claim {

    private DateMsk expectedFixDate;
    private String notes;

    public DateMsk getExpectedFixDate() {
        return expectedFixDate;
    }

    public String getNotes() {
        return notes;
    }
}
