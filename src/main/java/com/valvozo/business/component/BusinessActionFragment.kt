package com.valvozo.business.component

import android.net.Uri
import android.os.Bundle
import com.valvozo.business.Business
import com.zx.common.base.BaseActionFragment
import com.zx.common.base.SavedStateStore
import com.zx.common.utils.showToast
import java.net.URLDecoder

abstract class BusinessActionFragment<T> : BaseActionFragment<T>(), Toaster {

    /**
     * Parsed once, on first access. Null when there are no arguments or the key is absent.
     */
    private val uriLazy: Uri? by lazy { arguments?.getString("NTeRQWvye18AkPd6G")?.let { Uri.parse(it) } }
    val uri get() = uriLazy
    var action: String? = null
    var jump: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        Business.unbindRouter(this)
        // Read before super.onCreate, so both are already set when the base class's onCreate runs.
        action = uri?.getQueryParameter("action")?.let { runCatching { URLDecoder.decode(it) }.getOrDefault(it) }
        jump = uri?.getQueryParameter("jump")?.let { runCatching { URLDecoder.decode(it) }.getOrDefault(it) }
        super.onCreate(savedInstanceState)
    }

    override fun createSavedStateStore(id: String): SavedStateStore? {
        return PreferenceSavedStateStore(id)
    }

    final override suspend fun loadData(): T {
        // When the awaited result arrives, a non-empty action wins over jump. Only one of them
        // runs, and nothing follows when both are empty.
        runWhenReady { data: T? ->
            when {
                !action.isNullOrEmpty() -> {
                    runNextAction(action)
                }
                !jump.isNullOrEmpty() -> {
                    Business.go(requireActivity(), jump)
                }
            }
        }
        return execute()
    }

    suspend fun runNextAction(url: String?) {
        if (!url.isNullOrEmpty()) {
            val fragment = Business.getFragment(url)
            // Fragments of any other type are ignored.
            if (fragment is BaseActionFragment<*>) {
                showActionFragment(fragment)
            }
        }
    }

    override fun getFragmentTag(): String? {
        // A null uri gives the string "null".
        return uri.toString()
    }

    override fun toast(msg: CharSequence?, duration: Int, gravity: Int) {
        showToast(msg, duration, gravity)
    }

    abstract suspend fun execute(): T

}
