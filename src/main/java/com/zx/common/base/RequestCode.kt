package com.zx.common.base

import java.util.concurrent.atomic.AtomicInteger

/**
 * Request codes for the headless fragments; FragmentActivity accepts only the lower 16 bits.
 */
internal object RequestCode {
    private val last = AtomicInteger()

    fun next(): Int = last.incrementAndGet() and 0xffff
}
