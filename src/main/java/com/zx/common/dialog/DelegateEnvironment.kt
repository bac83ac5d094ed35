package com.zx.common.dialog

import androidx.lifecycle.LifecycleOwner

/**
 * 基于[IEnvironment]实现生命周期代理
 */
class DelegateEnvironment(
    private val delegate: IEnvironment,
    private val base: LifecycleOwner,
) : Environment(),
    IEnvironment by delegate {

    /**
     * Only the lifecycle owner comes from base; every other IEnvironment member is forwarded to
     * delegate.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = base
}
