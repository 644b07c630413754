/*
 * Collects transitions and screens in insertion order and hands both lists to Show. For a repeated
 * source screen, Show keeps the last transition added.
 */
package com.fendavio.routing;

import java.util.ArrayList;
import java.util.List;

public class ShowBuilder {
    private List<Transition> mTransitions = new ArrayList<>();
    private List<Screen> mScreens = new ArrayList<>();

    public ShowBuilder addTransition(final Transition transition) {
        mTransitions.add(transition);
        return this;
    }

    public ShowBuilder addScreen(final Screen screen) {
        mScreens.add(screen);
        return this;
    }

    /**
     * Show copies both lists into its own collections, so later additions here do not change a
     * Show already built.
     */
    public Show build() {
        return new Show(mTransitions, mScreens);
    }
}
