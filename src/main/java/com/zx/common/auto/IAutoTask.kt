package com.zx.common.auto

import android.app.Application
import androidx.annotation.Keep

/**
 * 零业务任务的自动化注册接口，任务可通过[TaskHolder]集中到分发调度器中.
 *
 * Application生命周期相关
 *
 * ```
 * class PushTask : IAutoTask {
 *   override fun onAppLaunch(app: Application, holder: TaskHolder) {}
 *   ....
 *   }
 * ```
 *
 * @see onAppLaunch [onAppExit]
 *
 */
@Keep
interface IAutoTask {

    /**
     * 应用退出时回调
     */
    fun onAppExit(app: Application)

    /**
     * 进入到后台
     */
    fun onAppToBackground(app: Application) = Unit

    /**
     * 进入到前台
     */
    fun onAppToFront(app: Application) = Unit
    /**
     * Called once per launch, after any activity-callback registration; tasks add start tasks or
     * factories to holder here.
     */
    fun onAppLaunch(app: Application, holder: TaskHolder)
}
