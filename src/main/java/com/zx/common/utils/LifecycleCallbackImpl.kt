package com.zx.common.utils

import androidx.lifecycle.LifecycleOwner
import com.zx.common.base.ILifecycleCallbackAction
import com.zx.common.base.LifecycleCallback

 internal class LifecycleCallbackImpl : LifecycleCallback {
    private val helper = LifecycleCallbackHelper()

    override fun attach(owner: LifecycleOwner) {
        helper.bindLifecycle(owner)
    }

    /**
     * Only clears queued actions; the owner binding set in attach stays.
     */
    override fun detach() {
        helper.clearActions()
    }

    /**
     * Unlike onDestroy, the pause action may suspend.
     */
    override fun onPause(action: suspend LifecycleOwner.(it: ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction {
        return helper.addPauseCallback(action)
    }

    override fun onResume(action: suspend LifecycleOwner.(it: ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction {
        return helper.addResumeCallback(action)
    }

    fun onCreate(action: suspend LifecycleOwner.(it: ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction {
        return helper.addCreateCallback(action)
    }

    fun onStart(action: suspend LifecycleOwner.(it: ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction {
        return helper.addStartCallback(action)
    }

    override fun onDestroy(action: LifecycleOwner.(it: ILifecycleCallbackAction) -> Unit):ILifecycleCallbackAction {
        return helper.addDestroyCallback(action)
    }

}
