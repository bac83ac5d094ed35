package com.fenvevan.news.module.splash

import com.zx.common.utils.sendLocalBroadcast
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.sendInitTasksEvent() {
    // The action string must match exactly what receivers register for.
    sendLocalBroadcast("event_init_delay")
}
