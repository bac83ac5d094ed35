package com.fenvevan.news

import androidx.multidex.MultiDexApplication
import com.zx.common.auto.startDispatcher

class App : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        // All tasks are added before start(). CrashInitTask goes first, and CommonInitTask
        // declares it as a dependency.
        startDispatcher(this).addTask(CrashInitTask(this))
        startDispatcher(this).addTask(CommonInitTask(this))
        startDispatcher(this).addTask(ARouterInitTask(this))
        startDispatcher(this).addTask(FragmentationInitTask(this))
        startDispatcher(this).addTask(GlobalInitTask(this))
        startDispatcher(this).addTask(AlibcSDKInitTask(this))
        startDispatcher(this).addTask(AdInitTask(this))
        startDispatcher(this).addTask(InitDelayTasks(this))
        startDispatcher(this).start()
    }
}
