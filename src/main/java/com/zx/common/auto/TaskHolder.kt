package com.zx.common.auto

import android.app.Application
import com.zx.common.starterDispatcher.dispatcher.AppStartTaskDispatcher
import com.zx.common.starterDispatcher.dispatcher.OnTaskStartCallback
import com.zx.common.starterDispatcher.task.AppStartTask

/**
 * 持有启动任务与任务工厂，在分发器开始任务时将它们加入分发器.
 */
class TaskHolder(
    internal val app: Application,
    dispatcher: AppStartTaskDispatcher
) {
    /**
     * Filled during onAppLaunch and read only when the dispatcher's start callback fires, so
     * anything added after that is not dispatched.
     */
    val tasks = ArrayList<AppStartTask>()
    val factories = ArrayList<AutoAppStartTaskFactory>()

    init {
        dispatcher.onTaskStartCallback = object : OnTaskStartCallback {
            override fun onTaskStart(dispatcher: AppStartTaskDispatcher, list: List<AppStartTask>) {

                tasks.forEach { dispatcher.addAppStartTask(it) }
                // Plain tasks go in before factory-made ones; each factory gets the app and the
                // list passed to the callback.
                factories.forEach { dispatcher.addAppStartTask(it.create(app, list)) }
            }
        }
    }
}
