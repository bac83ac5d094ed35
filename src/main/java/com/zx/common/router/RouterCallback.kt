/*
 * Base class whose four suspend hooks each do nothing by default, so subclasses override only the
 * steps they need.
 */
package com.zx.common.router

import androidx.lifecycle.LifecycleOwner

/**
 * 路由过程回调：[onStart]，[onFound] 或 [onNotFound]，最后 [onFinish]
 */
abstract class RouterCallback {
    open suspend fun onStart(owner: LifecycleOwner) {}

    open suspend fun onFound(owner: LifecycleOwner) {}

    open suspend fun onNotFound(owner: LifecycleOwner) {}

    open suspend fun onFinish(owner: LifecycleOwner) {}
}
