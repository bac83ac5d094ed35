package com.fenvevan.news.module.task

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvevan.news.R
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.common.web.WebFragment
import com.zx.common.web.agent.MiddlewareWebClientBase

@Route(path = "/qzz/fragment/taskwebview", name = "任务赚Webview页面")
class TaskWebviewFragment : WebFragment() {

    /**
     * Resolved on first use through requireView(), so it throws if touched before the view exists
     * or after it is destroyed.
     */
    private val headerView: View by lazy { requireView().findViewById<View>(R.id.headerView) }
    private val backButton: ImageView by lazy { requireView().findViewById<ImageView>(R.id.btnBack) }
    private val signInView: View by lazy { requireView().findViewById<View>(R.id.signInView) }
    private val progressView: View by lazy { requireView().findViewById<View>(R.id.progressView) }



    private val webClient = object : MiddlewareWebClientBase() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The back button shows only while the WebView has history to go back to.
            backButton.visibility =
                if (view?.canGoBack() == true) View.VISIBLE else View.GONE
        }
    }

    override fun createWebClients(): List<MiddlewareWebClientBase> {
        return listOf(webClient)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        backButton.visibility = View.GONE
        progressView.visibility = View.GONE
        signInView.visibility = View.GONE
    }

    /**
     * Reloads and returns true only when the URL differs; the same URL, including null twice,
     * leaves the page as is.
     */
    fun updateUrl(url: String?): Boolean {
        if (this.url != url) {
            this.url = url
            loadUrl()
            return true
        }
        return false
    }

    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // True only when settings and advert exist and isOpen is false; missing settings keep the
        // default title.
        val isDefultPage = ApiInterface.appSettings?.advert?.isOpen == false
        if(isDefultPage){
            mTitle = "签到"
        }
        // The title is set before super.onCreate so it is in place when the base fragment is
        // created.
        super.onCreate(savedInstanceState)
    }

}
