package com.zx.common.download.queue;

import android.os.Looper;

/**
 * 主线程队列
 */

public final class GlobalQueue {
    volatile public static Dispatch instance = null;
    /**
     * The field is volatile so that double-checked locking never hands out a partly built Dispatch
     * to another thread.
     */
    public static Dispatch getInstance() {
        if (instance == null) {
            synchronized (GlobalQueue.class) {
                if (instance == null) {
                    instance = new Dispatch(Looper.getMainLooper());
                }
            }
        }
        return instance;
    }
}
