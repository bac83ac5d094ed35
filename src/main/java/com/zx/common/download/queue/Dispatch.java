package com.zx.common.download.queue;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 业务分发 异步调度
 */

public class Dispatch {
    public volatile Handler handler = null;
    public Looper looper = null;
    public long timeoutMillis = 5000;

    public Dispatch(@NonNull Looper looper) {
        this.looper = checkNotNull(looper);
        handler = new Handler(looper);
    }
    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }

    /**
     * The -1 timeout uses the untimed exchange, so a TimeoutException is not expected here. It is
     * rethrown as an error.
     */
    public <T> T callBlocking(@NonNull Callable<T> callable) {
        try {
            return callWithTimeout(callable, -1);
        } catch (TimeoutException e) {
            e.printStackTrace();
            throw new UnknownError("UnknownError exchange error ");
        }
    }

    /**
     * A negative timeout waits without limit. Returns null if the caller is interrupted or the
     * callable threw. A TimeoutException propagates when no result is delivered in time.
     */
    public <T> T callWithTimeout(@NonNull Callable<T> callable, long timeoutMillis) throws TimeoutException {
        Exchanger exchanger = postCallable(callable);
        try {
            T ret;
            if (timeoutMillis < 0) {
                // The caller's side only sends a placeholder. The value returned is the one
                // delivered from the handler thread.
                ret = (T) exchanger.exchange(EXCHANGE_TOKEN);
            } else {
                ret = (T) exchanger.exchange(EXCHANGE_TOKEN, timeoutMillis, TimeUnit.MILLISECONDS);
            }
            return ret;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Run callable on handler thread,and return immediately.
     */
    @NonNull
    public <T> Exchanger<T> postCallable(@NonNull final Callable<T> callable) {
        try {
            // On the looper's own thread, posting and then blocking would never return. So the
            // callable runs inline, and its result is parked for the following exchange.
            if (Looper.myLooper() == getLooper()) {
                T ret = null;
                try {
                    ret = callable.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sameThreadExchanger.setValue(ret);
                return (Exchanger<T>) sameThreadExchanger;
            }

            // A new exchanger for each call, so a late delivery cannot pair with a later call.
            final DispatchPairExchanger<T> exchanger = new DispatchPairExchanger<T>();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    T ret = null;
                    try {
                       // A throwing callable is logged and null is delivered, so the waiting
                       // caller is still released.
                       ret = callable.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // This reads the field timeoutMillis, which defaults to 5000, not the
                        // argument passed to callWithTimeout.
                        if (timeoutMillis < 0) {
                            exchanger.deliver(ret);
                        } else {
                            exchanger.deliverWithTimeout(ret, timeoutMillis, TimeUnit.MILLISECONDS);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            return exchanger;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the code above throws.
        throw new UnknownError("UnknownError exchange error ");
    }

    /**
     * Gives each thread that posts through postCallable its own exchanger instance.
     */
    public static final ThreadLocal<Exchanger<Object>> exchangerHolder =
            new ThreadLocal<Exchanger<Object>>() {
                @Override
                public Exchanger<Object> initialValue() {
                    return new DispatchPairExchanger<Object>();
                }
            };

    /**
     * convert exchanger.exchange(obj) to exchanger.exchange(EXCHANGE_TOKEN)
     */
    public static final Object EXCHANGE_TOKEN = new Object();

    public Looper getLooper() {
        return looper;
    }

    public void post(final Runnable task) {
        postDelayed(task, 0);
    }

    public void postDelayed(final Runnable task, final long delay) {
        if (delay <= 0) {
            handler.post(task);
        } else {
            handler.postDelayed(task, delay);
        }
    }

    /**
     * Runs at once when already on the looper thread. Otherwise it queues the task and returns
     * without waiting.
     */
    public void runOrPost(Runnable task) {
        if (Looper.myLooper() == getLooper()) {
            task.run();
        } else {
            post(task);
        }
    }

    public void runSync(final Runnable task) {
        runSyncWithTimeout(task, -1);
    }

    /**
     * A millis of zero or less waits without limit. The result of postAndWait is ignored, so a
     * rejected post or a timeout returns silently.
     */
    public void runSyncWithTimeout(final Runnable task, long millis) {
        if (Looper.myLooper() == getLooper()) {
            task.run();
        } else {
            BlockingRunnable blockingRunnable = new BlockingRunnable(task);
            blockingRunnable.postAndWait(handler, millis);
        }
    }

    public static long getTimeout(Dispatch dispatch){
        return dispatch.timeoutMillis;
    }

    /**
     * Shared by all same-thread calls. It holds one value from setValue until the next exchange.
     */
    public final SameThreadExchanger<Object> sameThreadExchanger = new SameThreadExchanger<>();
}
