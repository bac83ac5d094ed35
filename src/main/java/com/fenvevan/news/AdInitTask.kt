package com.fenvevan.news

import android.app.Application
import com.zx.common.starterDispatcher.task.AppStartTask

class AdInitTask(val app:Application): AppStartTask() {

    override fun isRunOnMainThread(): Boolean {
        return true
    }

    /**
     * Empty: no setup runs here, since csjAdManager starts the ad SDK lazily on first use.
     */
    override fun run() {
    }
}
