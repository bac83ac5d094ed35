/*
 * Routed web view screen. onCreate sets the header title, configures the WebView, loads url and
 * wires the back button. Page start, progress and finish events drive a progress bar through open
 * hooks. Download links are handed to an external viewer, and page scripts get a closeWeb bridge.
 * Subclasses can override loadUrl and the progress hooks. loadUrl runs last in initWebView, after
 * the settings and clients are in place.
 */
package com.fenvevan.news.bridge.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessActivity
import com.valvozo.business.util.enableActivityImmersion
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.databinding.QzzActivityWebviewBinding
import kotlin.jvm.JvmField

@Route(path = "/valvozo/activity/webview")
open class QzzWebviewActivity : BusinessActivity() {
    @Suppress("unused")
    @JvmField
    @Keep
    @Autowired(name = "title", desc = "网页title")
    var title: String? = ""

    @Suppress("unused")
    @JvmField
    @Keep
    @Autowired(name = "url", desc = "网页授权url")
    var url: String? = ""

    val binding by viewBinding<QzzActivityWebviewBinding>()

    fun initWebView() {
        // title and url are read only once, here and in loadUrl, so they must already be set when
        // onCreate calls this method.
        binding.titleBinding.title.text = title
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, progress: Int) {
                // The integer percentage is turned into a Float for the open hook and back into an
                // Int by the base updateProgress.
                updateProgress(progress.toFloat())
            }
        }
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Returning false makes this WebView load every clicked link itself instead of
                // passing it to another app.
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The only shown call passes true, and the base hideProgress ignores the flag.
                hideProgress(true)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgress()
            }
        }

        // 下载链接交给系统浏览器打开
        binding.webview.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // CATEGORY_BROWSABLE limits the ACTION_VIEW intent to activities that accept browsable
            // links.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // If no app can open the link, ActivityNotFoundException is caught and nothing else
            // happens.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }
        // Page script can then call android.closeWeb() to finish this activity.
        binding.webview.addJavascriptInterface(
            QzzJSInterface(this),
            QzzJSInterface.interfaceName
        )
        loadUrl()
    }

    open fun loadUrl() {
        // A null url returns without loading anything, while an empty string is still passed to
        // loadUrl.
        binding.webview.loadUrl(url ?: return)
    }

    open fun hideProgress(isSuccess: Boolean) {
        binding.progress.visibility = View.GONE
    }

    open fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    open fun updateProgress(progress: Float) {
        binding.progress.progress = progress.toInt()
    }

    fun initBackButton() {
        binding.titleBinding.back.setOnClickListener { onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWebView()
        initBackButton()
    }

    override fun onDestroy() {
        // runCatching stops a failure in destroy from skipping super.onDestroy.
        runCatching {
            binding.webview.destroy()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This call runs on every resume, not only when the activity is created.
        enableActivityImmersion()
    }
}
