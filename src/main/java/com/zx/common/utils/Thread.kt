package com.zx.common.utils

import android.os.ConditionVariable
import kotlin.jvm.internal.Ref

/**
 * 在主线程中执行并阻塞当前线程直到得到结果
 */

fun <R> runOnMainThreadBlocking(block: () -> R): R {
    // Posting and then waiting from the main thread would deadlock, so run inline.
    return if (isMainThread) {
        // We are in the main thread, run and return the result directly
        block()
    } else {
        // We are not in the main thread, queue work in the main thread instead
        val result = Ref.ObjectRef<R>()
        val condition = ConditionVariable()
        mainHandler.post {
            runAndSignal(result, block, condition)
        }
        condition.block()
        result.element
    }
}

private fun <R> runAndSignal(result: Ref.ObjectRef<R>, block: () -> R, condition: ConditionVariable) {
    // The result is stored before open() so the released caller can read it.
    try {
        result.element = block()
    } finally {
        condition.open()
    }
}
