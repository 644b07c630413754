/*
 * A source and target screen pair; Show turns each one into a single from-to map entry.
 */
package com.fendavio.routing;

public class Transition {
    private final Screen mFrom;
    private final Screen mTo;

    public Transition(final Screen from, final Screen to) {
        super();
        mFrom = from;
        mTo = to;
    }

    public Screen getFrom() {
        return mFrom;
    }

    public Screen getTo() {
        return mTo;
    }

}
