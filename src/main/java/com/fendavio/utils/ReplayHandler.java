/*
 * Runs Runnables on a Handler. Runnables submitted while paused are held in a list and posted in
 * submission order once resumed.
 */
package com.fendavio.utils;

import android.os.Handler;

import java.util.Vector;

/**
 * Simple class to queue Runnables until they can be executed later.
 */
public class ReplayHandler {

    private final Handler mHandler;
    private final Vector<Runnable> mRunnables = new Vector<Runnable>();
    private boolean mPaused = false;

    public ReplayHandler(Handler handler) {
        mHandler = handler;
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
        // Removes from the front, so queued runnables are posted in the order they were delayed
        // and the queue ends empty.
        while (mRunnables.size() > 0) {
            final Runnable r = mRunnables.elementAt(0);
            mRunnables.removeElementAt(0);
            post(r);
        }
    }

    public void delayUntilResumed(final Runnable runnable) {
        if (mPaused) {
            mRunnables.add(runnable);
        }
        else {
            post(runnable);
        }
    }

    private void post(final Runnable runnable) {
        mHandler.post(runnable);
    }
}
