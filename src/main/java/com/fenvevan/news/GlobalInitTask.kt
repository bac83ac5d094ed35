package com.fenvevan.news

import android.app.Application
import com.zx.common.starterDispatcher.task.AppStartTask

class GlobalInitTask(
    val app: Application
) : AppStartTask() {
    override fun run() {
        GlobalOptions.init()

    }

    /**
     * Runs off the main thread, so run must not touch views directly.
     */
    override fun isRunOnMainThread(): Boolean = false
}
