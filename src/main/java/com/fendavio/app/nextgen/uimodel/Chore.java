package com.fendavio.app.nextgen.uimodel;

/**
 * One row of the report hub: its title (a string resource the adapter fills with the step's
 * counts), the step it opens and whether the report needs it at all.
 */
public class Chore {
    private final int titleResId;
    private final ChoreType type;
    private final boolean visible;

    public Chore(int titleResId, ChoreType type, boolean visible) {
        this.titleResId = titleResId;
        this.type = type;
        this.visible = visible;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public ChoreType getType() {
        return type;
    }

    public boolean isVisible() {
        return visible;
    }
}
