package com.fenvevan.news

import android.app.Application
import androidx.annotation.Keep
import com.zx.common.starterDispatcher.task.AppStartTask

@Keep
class CrashInitTask constructor(private val app: Application) : AppStartTask() {
    override fun run() {
        // Installed on the main thread, and CommonInitTask lists this task as a dependency.
        UncaugExptManager.init(app)
    }

    override fun isRunOnMainThread(): Boolean {
        return true
    }

    override fun needWait(): Boolean {
        return true
    }
}
