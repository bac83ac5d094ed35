package com.zx.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.yokeyword.fragmentation.IgnoreFragment

/**
 * 加载数据后执行排队的操作，结束时将自身从父 FragmentManager 中移除
 */
abstract class BaseActionFragment<T>(@LayoutRes layoutRes: Int = 0) : BaseFragment(layoutRes), IgnoreFragment {

    private var ready: Boolean = false
    private var finishing: Boolean = false
    private var data: T? = null

    @Volatile
    private var pending = ArrayList<suspend (data: T?) -> Unit>()

    override fun showActionFragment(fragment: BaseActionFragment<*>?) {
        // A null fragment is ignored, and a failure while committing is swallowed.
        if (fragment == null) return;
        runCatching {
            parentFragmentManager.beginTransaction().also { bt ->
                bt.add(fragment, fragment.getFragmentTag())
            }.commitAllowingStateLoss()
        }
    }

    abstract fun getFragmentTag(): String?

    abstract suspend fun loadData(): T

    fun isReady(): Boolean = ready

    @CallSuper
    open suspend fun finish() {
        if (finishing) return
        // Set before the queue drains, so a repeated call returns at once and removal happens only
        // once.
        finishing = true
        runCatching {
            // Marked ready first so later runWhenReady calls run directly; an action that throws
            // skips the rest of the queue, but removal still runs.
            ready = true
            pending.forEach { it(data) }
            pending.clear()
        }
        withContext(Dispatchers.Main) {
            parentFragmentManager.beginTransaction().also { bt ->
                bt.remove(this@BaseActionFragment)
            }.commitAllowingStateLoss()
        }
    }

    suspend fun runWhenReady(runnable: suspend (data: T?) -> Unit) {
        if (isReady()) {
            runnable(data)
        } else {
            pending.add(runnable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch(Dispatchers.Main) {
            // Only a failed load finishes here; after a successful load the fragment stays until
            // finish() is called.
            if (runCatching { data = loadData() }.isFailure) {
                finish()
            }
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
