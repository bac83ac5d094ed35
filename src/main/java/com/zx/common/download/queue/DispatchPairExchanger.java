package com.zx.common.download.queue;

import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The handler thread delivers its result here; the caller waiting in exchange(EXCHANGE_TOKEN)
 * receives it.
 */
public class DispatchPairExchanger<V> extends Exchanger<V> {
    public void deliver(V value) throws InterruptedException {
        exchange(value);
    }

    public void deliverWithTimeout(V value, long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        exchange(value, timeout, unit);
    }
}
