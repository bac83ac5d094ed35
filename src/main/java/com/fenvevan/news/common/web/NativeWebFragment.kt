package com.fenvevan.news.common.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.valvozo.business.component.BusinessFragment
import com.zx.mj.wztt.R

/**
 * A page around a plain WebView (layout qzz_fragment_native_webview). Back walks the page history
 * before it leaves; links with a scheme other than http open the app that handles them.
 */
open class NativeWebFragment : BusinessFragment(R.layout.qzz_fragment_native_webview) {

    open fun getWebView(): WebView? = view?.findViewById(R.id.qzz_native_webview)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    open fun setupViews() {
        view?.findViewById<View>(R.id.qzz_native_webview_back)?.setOnClickListener { goBack() }
        view?.findViewById<View>(R.id.qzz_native_webview_close)?.setOnClickListener { closePage() }
        initWebSettings()
        loadUrl()
    }

    open fun initWebSettings() {
        getWebView()?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    onLoadProgress(newProgress.toFloat())
                }
            }
        }
    }

    open fun loadUrl() {}

    open fun showProgress() {}

    open fun onLoadProgress(progress: Float) {}

    open fun onLoadEnd(isSuccess: Boolean) {}

    fun goBack() {
        val webView = getWebView()
        if (webView?.canGoBack() == true) webView.goBack() else closePage()
    }

    fun closePage() {
        pop()
    }

    fun openAppScheme(url: String) {
        // No app for the scheme: the link is ignored.
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}
