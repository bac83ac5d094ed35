package com.zx.common.download.queue;

import android.os.Handler;
import android.os.SystemClock;

/**
 * Wraps a task so a thread other than the handler's can post it and then block until it has run.
 */
public final class BlockingRunnable implements Runnable {
    public final Runnable task;
    public boolean finished;

    public BlockingRunnable(Runnable task) {
        this.task = task;
    }

    /**
     * Returns false if the post is rejected or the timeout runs out first. A timeout of zero or
     * less waits without limit. Interrupts are swallowed and waiting resumes.
     */
    public boolean postAndWait(Handler handler, long timeout) {
        if (!handler.post(this)) {
            return false;
        }

        synchronized (this) {
            if (timeout > 0) {
                final long expirationTime = SystemClock.uptimeMillis() + timeout;
                while (!finished) {
                    // Recomputed on each pass because wait can return early, so only the remaining
                    // time is waited.
                    long delay = expirationTime - SystemClock.uptimeMillis();
                    if (delay <= 0) {
                        return false;
                    }
                    try {
                        wait(delay);
                    } catch (InterruptedException ex) {
                        // ignore
                    }
                }
            } else {
                while (!finished) {
                    try {
                        wait();
                    } catch (InterruptedException ex) {
                        // ignore
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            // Set in finally so that waiters wake even when the task throws.
            synchronized (this) {
                finished = true;
                notifyAll();
            }
        }
    }
}
