/*
 * A fluent builder for a Transition. from and to may be set in any order, and build does no
 * checks, so an unset end stays null.
 */
package com.fendavio.routing;

@SuppressWarnings("unused")
public class TransitionBuilder {
    private Screen mFrom;
    private Screen mTo;

    public TransitionBuilder from(final Screen from) {
        mFrom = from;
        return this;
    }

    public TransitionBuilder to(final Screen to) {
        mTo = to;
        return this;
    }

    public Transition build() {
        return new Transition(mFrom, mTo);
    }
}
