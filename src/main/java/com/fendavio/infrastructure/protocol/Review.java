package com.fendavio.infrastructure.protocol;

/**
 * One check of a report with its comment; longDate is the check time in UTC milliseconds.
 */
public class Review {

    private long longDate;
    private String comment;

    public long getLongDate() {
        return longDate;
    }

    public String getComment() {
        return comment;
    }
}
