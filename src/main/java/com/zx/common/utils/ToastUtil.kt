@file:JvmName("ToastUtil")

package com.zx.common.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

// toast简单实现  不用非得自定义toast

private data class Option(val text: CharSequence?, val duration: Int, val gravity: Int)

// optional custom toast creator, Toast.makeText is used when it is absent or returns null
var toastFactory: ((Context, CharSequence?, Int) -> Toast?)? = null

/**
 * Set when the consumer coroutine is launched; producers poll it before sending.
 */
private var initialized = false
/**
 * Capacity Int.MAX_VALUE is Channel.UNLIMITED, so send never suspends and requests are never
 * dropped.
 */
private val channel: Channel<Option> by lazy { Channel(Int.MAX_VALUE) }

private val scope = object : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = ThreadUtil.getDefaultMainDispatcher()
}

fun initToast() {
    synchronized(scope) {
        if (initialized) return
        initialized = true
    }
    scope.launch(ThreadUtil.getDefaultMainDispatcher()) {
        // One Toast is reused, so a new message replaces the shown text instead of queueing
        // another popup.
        var toast: Toast? = null
        for (option in channel) {
            // Null and empty texts are skipped.
            if (option.text?.isEmpty() != false) {
                continue
            }
            try {
                (toast ?: toastFactory?.invoke(ActivityStackManager.getApplicationContext(), option.text, option.duration)
                ?: Toast.makeText(ActivityStackManager.getApplicationContext(), option.text, option.duration)).also { toast = it }
                    .apply {
                        setText(option.text)
                        duration = option.duration
                        setGravity(option.gravity, 0, 0)
                        show()
                    }
            } catch (t: Throwable) {
                // A failing toast is passed to mock and the loop keeps consuming.
                Mock.mock(t)
            }
        }
    }
}

/**
 * 显示气泡
 */
fun showToast(
    charSequence: CharSequence?,
    duration: Int = Toast.LENGTH_SHORT,
    gravity: Int = Gravity.CENTER,
) {
    if (!initialized) {
        initToast()
    }
    scope.launch(ThreadUtil.getDefaultIoDispatcher()) {
        // Waits, checking every 200 ms, until the consumer loop has started.
        while (!initialized) {
            delay(200)
        }
        channel.send(Option(charSequence, duration, gravity))
    }
}
