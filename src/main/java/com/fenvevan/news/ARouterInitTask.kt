package com.fenvevan.news

import android.app.Application
import androidx.annotation.Keep
import com.alibaba.android.arouter.core.registerRouteTables
import com.alibaba.android.arouter.launcher.ARouter
import com.zx.common.starterDispatcher.task.AppStartTask

@Keep
class ARouterInitTask constructor(private val app: Application) : AppStartTask(){

    override fun run() {
        // Runs off the main thread, but needWait returns true so startup treats it as a task to
        // wait for.
        registerRouteTables()
        ARouter.init(app)
    }

    override fun isRunOnMainThread(): Boolean {
        return false
    }

    override fun needWait(): Boolean {
        return true
    }
}
