package com.fenvevan.news

import androidx.multidex.MultiDexApplication
import com.zx.common.auto.startDispatcher

class App : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        // All tasks are added before start(). CrashInitTask goes first, and CommonInitTask
        // declares it as a dependency.
        startDispatcher().addTask(CrashInitTask(this))
        startDispatcher().addTask(CommonInitTask(this))
        startDispatcher().addTask(ARouterInitTask(this))
        startDispatcher().addTask(FragmentationInitTask(this))
        startDispatcher().addTask(GlobalInitTask(this))
        startDispatcher().addTask(AlibcSDKInitTask(this))
        startDispatcher().addTask(AdInitTask(this))
        startDispatcher().addTask(InitDelayTasks(this))
        startDispatcher().start()
    }
}
