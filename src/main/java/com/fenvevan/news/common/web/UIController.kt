package com.fenvevan.news.common.web

import android.webkit.WebView
import com.zx.common.base.BaseFragment
import com.zx.common.utils.toWeakReference
import com.zx.common.web.agent.AgentWebUIControllerImplBase
import java.lang.ref.WeakReference

class UIController(fragment: BaseFragment) : AgentWebUIControllerImplBase() {
    /**
     * Held weakly so the controller does not keep the fragment alive; a collected fragment is
     * skipped.
     */
    private val fragmentRef: WeakReference<BaseFragment> = fragment.toWeakReference()
    private var errorShown = false

    // 只处理第一次主框架错误
    override fun onMainFrameError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        if(errorShown){
            return
        }

        fragmentRef.get()?.dispatchLazyInit()
        // Set even if the fragment was gone, so later errors are always ignored.
        errorShown = true
    }

}
