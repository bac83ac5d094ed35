package com.zx.common.ticker

import com.zx.common.utils.toWeakReference

sealed class TickEvent {
    class RegisterListener(listener: ITickerListener) : TickEvent() {
        /**
         * Held weakly so a queued event never keeps the listener alive; listener may read null.
         */
        private val listenerRef = listener.toWeakReference()
        val listener get() = listenerRef.get()
    }

    class Init(val initProgress: Int, val startProgress: Int) : TickEvent()
    object Start : TickEvent()
    object Resume : TickEvent()
    class Pause(val pauseTime: Long) : TickEvent()
    object Stop : TickEvent()
    object Destroy : TickEvent()
}
