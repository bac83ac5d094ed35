package com.zx.common.download.queue;

import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;

/**
 * Returns the value from setValue with no partner thread. The argument and timeout are ignored,
 * and the value is cleared after one read.
 */
public class SameThreadExchanger<V> extends Exchanger<V> {
    public V value;

    public void setValue(V value) {
        this.value = value;
    }

    @Override
    public V exchange(V x, long timeout, TimeUnit unit) {
        return exchange(value);
    }

    @Override
    public V exchange(V x) {
        try {
            return value;
        } finally {
            value = null;
        }
    }
}
