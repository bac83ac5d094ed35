package com.fenvevan.news.utils

import kotlinx.coroutines.delay

/**
 * 重试指定次数，每次失败后延迟 delayMs 毫秒
 * @param times 重试次数
 * @param delayMs 每次重试前的延迟（毫秒）
 * @param block 需要重试的操作
 * @return T 成功时的结果
 */
suspend fun <T> retryOnFailure(
    times: Int,
    delayMs: Long,
    block: suspend () -> T
): T {
    var result: T? = null
    var attempt = 0
    // A null result counts as a failure, so a block returning null is retried too.
    while (result == null && attempt < times) {
        if (attempt >= 1) {
            delay(delayMs)          // 除首次调用外，等待
        }
        try {
            result = block()
        } catch (e: Throwable) {
            // ignore
        }
        attempt++
    }
    // One final uncaught call lets the last error reach the caller; when times <= 0 it is the only
    // call.
    if(result == null) {
        return block()
    }
    return result
}
