/*
 * Hook that start calls with a copy of the pending tasks, before sorting or running them.
 */
package com.zx.common.starterDispatcher.dispatcher

import com.zx.common.starterDispatcher.task.AppStartTask

/**
 * start 时回调，可在此时向分发器追加任务.
 */
interface OnTaskStartCallback {
    fun onTaskStart(dispatcher: AppStartTaskDispatcher, list: List<AppStartTask>)
}
