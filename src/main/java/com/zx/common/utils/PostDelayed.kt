package com.zx.common.utils

import kotlinx.coroutines.delay

suspend fun postDelayed(delayMillis: Long, action: () -> Unit) {
    // Cancelling during the wait means action never runs.
    delay(delayMillis)
    action()
}
