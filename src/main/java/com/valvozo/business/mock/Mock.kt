package com.valvozo.business.mock

import android.os.MessageQueue
import com.zx.common.utils.Time
import com.zx.common.utils.toMillisTime
import com.zx.common.utils.toSecondsTime
import com.zx.common.utils.cache.handler.CacheHandler

object Mock : MessageQueue.IdleHandler {

    val handler: CacheHandler<EventData> by lazy {
        CacheHandler.getOrCreate("mock", EventData::class.java)
    }

    /**
     * Flushes at most once per interval. Because lastCheckTime starts at 0, the first idle check
     * always flushes.
     */
    var interval: Time = 15.toSecondsTime()
    var lastCheckTime: Time = 0.toMillisTime()

    fun enqueue(data: EventData) {
        handler.write(data)
    }

    // 主线程空闲时，距上次刷新超过间隔则刷新缓存
    override fun queueIdle(): Boolean {
        val time = System.currentTimeMillis().toMillisTime()
        if (time - lastCheckTime >= interval) {
            handler.flush()
            lastCheckTime = time
        }
        // Returning true keeps this handler registered for later idle periods.
        return true
    }

}
