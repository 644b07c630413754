/*
 * A Runnable that also reports an integer priority, which FuturePriorityRunnable uses to order
 * tasks.
 */
package com.fendavio.app.tasks;

public interface PriorityRunnable extends Runnable {

    int getPriority();
}
