package com.zx.common.auto

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zx.common.utils.ActivityLifecycleCallbackAdapter

/**
 * The object lives as long as the process, so nothing it holds is ever released.
 */
@Suppress("StaticFieldLeak")
object AutoTaskRegister : Application.ActivityLifecycleCallbacks {

    /**
     * Every dispatch below walks this list in insertion order.
     */
    private val tasks = mutableListOf<IAutoTask>()
    private val lifecycleAdapter = ActivityLifecycleCallbackAdapter()

    @JvmStatic
    fun launch(app: Application) {
        // prepare() has to run first; with no tasks, launch returns before any callback is
        // registered or the dispatcher is started.
        prepare()

        if (tasks.isEmpty()) return

        // One holder is shared by all tasks, so whatever each task adds ends up in the same lists.
        val fragHolder = TaskHolder(app = app, dispatcher = app.startDispatcher())
        app.registerActivityLifecycleCallbacks(this)

        tasks.forEach {
            // Tasks that are also activity callbacks are registered before their onAppLaunch runs.
            if (it is Application.ActivityLifecycleCallbacks) {
                app.registerActivityLifecycleCallbacks(it)
            }
            it.onAppLaunch(app, fragHolder)
        }
    }

    @JvmStatic
    fun exit(app: Application) {
        // Only notifies tasks; callbacks registered in launch stay registered.
        tasks.forEach { it.onAppExit(app) }
    }

    fun dispatchToBackground(app: Application) {
        tasks.forEach { it.onAppToBackground(app) }
    }

    fun dispatchToFront(app: Application) {
        tasks.forEach { it.onAppToFront(app) }
    }

    @JvmStatic
    fun prepare() {
    }


    override fun onActivityPaused(activity: Activity) = lifecycleAdapter.onActivityPaused(activity)

    override fun onActivityResumed(activity: Activity) {
        lifecycleAdapter.onActivityResumed(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) =
        lifecycleAdapter.onActivitySaveInstanceState(activity, outState)

    override fun onActivityStarted(activity: Activity) =
        lifecycleAdapter.onActivityStarted(activity)

    override fun onActivityStopped(activity: Activity) {
        lifecycleAdapter.onActivityStopped(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is FragmentActivity) return
        tasks.forEach { }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity !is FragmentActivity) return
        // Only tasks that are fragment callbacks are unregistered; return@forEach skips just the
        // current task.
        tasks.forEach { task ->
            if (task !is FragmentManager.FragmentLifecycleCallbacks) return@forEach
            activity.supportFragmentManager
                .unregisterFragmentLifecycleCallbacks(task)
        }
    }

}
