package com.valvozo.business.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 随lifecycleOwner销毁时处理刷新控件
 */
fun SmartRefreshLayout.bindLifecycle(lifecycleOwner: LifecycleOwner) {
    // This runs once, when the owner reaches ON_DESTROY; earlier lifecycle events do nothing.
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            this@bindLifecycle.finishRefresh()
            this@bindLifecycle.finishLoadMore()
        }
    })
}
