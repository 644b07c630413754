/*
 * Base for task rows placed under a HeaderItem. It holds a mutable completed flag that HeaderItem
 * counts, and a read-only check that is evaluated through the helper on every isReadOnly call
 * rather than stored.
 */
package com.fendavio.app.nextgen.adapters.taskAdapter;

import com.fendavio.utils.CallableHelper;

import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

public abstract class AdapterTaskSection<T extends FlexibleViewHolder> implements
        ISectionable<T, HeaderItem> {
    private final CallableHelper<Boolean> isReadOnly;
    private boolean isCompleted;

    AdapterTaskSection(boolean isCompleted, CallableHelper<Boolean> isReadOnly) {
        this.isCompleted = isCompleted;
        this.isReadOnly = isReadOnly;
    }

    public boolean isReadOnly() { return isReadOnly.call(); }

    public boolean isCompleted() {
        return this.isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }
}
