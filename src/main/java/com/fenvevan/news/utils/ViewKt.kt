/*
 * Extension functions for View: a click listener that runs a suspend handler in a coroutine, and
 * helpers that close the hosting fragment or fall back to finishing the activity.
 */
package com.fenvevan.news.utils

import android.view.View
import androidx.fragment.app.findFragment
import com.zx.common.base.BaseFragment
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.lifecycleScope
import com.zx.common.utils.finder.ActivityFinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * 简单点击事件封装
 * 扩展 Android View 的点击事件，避免重复输入样板代码。
 */
fun View.setSuspendClickListener(scope: CoroutineScope? = this.lifecycleScope, listener:  suspend (View) -> Unit) {
    setOnClickListener { view -> runClickListener(scope, listener, view) }
}

/**
 * The scope is the one passed in, otherwise the view's lifecycle scope at click time, otherwise
 * ThreadUtil's default scope. Each click launches its own coroutine, so rapid clicks can run at
 * the same time.
 */
private fun runClickListener(
    scope: CoroutineScope?,
    listener: suspend (View) -> Unit,
    view: View
) {
    (scope ?: view.lifecycleScope ?: ThreadUtil.getDefaultCoroutineScope()).launch {
        listener.invoke(view)
    }
}

fun View.finishActivity() {
    ActivityFinder.getActivityFromView(this)?.finish()
}

/**
 * When closeFragment throws, for example because the view has no BaseFragment host, the whole
 * activity is finished instead.
 */
fun View.finishSafely() {
    try {
        this.closeFragment()
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        finishActivity()
    }
}

fun View.closeFragment() {
    this.findFragment<BaseFragment>().pop()
}
