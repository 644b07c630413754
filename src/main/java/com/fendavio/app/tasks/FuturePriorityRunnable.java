/*
 * Wraps a PriorityRunnable in a FutureTask with a null result, and orders wrappers by the wrapped
 * task's priority.
 */
package com.fendavio.app.tasks;

import java.util.concurrent.FutureTask;

public class FuturePriorityRunnable extends FutureTask<FuturePriorityRunnable>
        implements Comparable<FuturePriorityRunnable> {

    private PriorityRunnable task = null;

    public FuturePriorityRunnable(PriorityRunnable runnable) {
        super(runnable, null);
        this.task = runnable;
    }

    @Override
    public int compareTo(FuturePriorityRunnable other) {
        // A lower priority value compares as smaller. For example, priorities 1 and 3 give -2, so
        // the first task sorts ahead.
        return this.task.getPriority() - other.task.getPriority();
    }
}
