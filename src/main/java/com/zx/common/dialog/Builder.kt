/*
 * Collects the settings for one dialog and turns them into an Action. A caller sets priority,
 * timing, level and callback, assigns dialog, then calls create. The default handle is built once
 * from the initial id and layerId, so changing those later does not update it.
 */
package com.zx.common.dialog

import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.properties.Delegates

data class Builder<T : IDialog>(
    var priority: Priority = Priority.MEDIUM,
    var delayTime: Long = -1,
    var id: String = UUID.randomUUID().toString(),
    var layerId: String = "",
    var level: Int = 0,
    var maxTime: Long = -1,
    var handle: DialogHandle = DialogHandle(id, layerId),
    var limitTime: Long = -1,
    var callback: suspend (Boolean, T) -> Unit = { _, _ -> }
) {
    // Must be assigned before create is called; reading it while unset throws
    // IllegalStateException.
    var dialog: (suspend () -> T) by Delegates.notNull()

    // Stamps the action with the current wall-clock time and the next number from the shared
    // counter, so actions get increasing numbers starting at 1.
    fun create(): Action<T> {

        return Action(
            System.currentTimeMillis(),
            idCounter.getAndIncrement(),
            priority,
            delayTime,
            level,
            dialog,
            maxTime,
            handle,
            limitTime,
            callback
        )

    }

    companion object {
        // Sequence number handed to each created action
        private val idCounter = AtomicInteger(1)
    }
}
