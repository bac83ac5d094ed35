package com.fenvevan.news.module.task

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import android.widget.Toast
import androidx.annotation.Keep

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvevan.news.common.requestApi
import com.fenvevan.news.common.web.NativeWebFragment
import com.zx.common.utils.postDelayed
import com.zx.common.utils.runOnMain
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentTaskAdWebBinding

/**
 * 任务互动广告Webview页面
 */
@Route(path = "/qzz/fragment/task/ad/webview", name = "任务互动广告Webview页面")
class TaskAdWebviewFragment : NativeWebFragment() {

    private val adBinding by viewBinding<QzzFragmentTaskAdWebBinding>()

    @Keep
    @Autowired(desc = "网页访问的链接", name = "url")
    @JvmField var aUrl: String? = ""

    @Keep
    @Autowired(desc = "当前页面的名称", name = "title")
    @JvmField var aTitle: String? = ""

    @Keep
    @Autowired(desc = "广告类型", name = "type")
    @JvmField var type: String? = ""

    @Keep
    @Autowired(desc = "广告场景", name = "scene")
    @JvmField var scene: String? = ""

    /**
     * Counting stays off until 300 ms after a page finishes, so the resources of the initial load
     * are never counted.
     */
    private var canCountResources: Boolean = false // 避免刚加载页面就计数
    private var resourceCount: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.qzz_fragment_task_ad_web, container, false)
    }

    override fun getWebView(): WebView? {
        return adBinding.qzzTaskAdWebview
    }

    /**
     * Web settings come before loadUrl, so the custom WebViewClient is installed before the first
     * request.
     */
    override fun setupViews() {
        initView()
        initWebSettings()
        bindClickListeners()
        loadUrl()
    }

    private fun initView() {
        adBinding.qzzTaskAdWebTitle?.text = aTitle
    }

    private fun bindClickListeners() {
        adBinding.qzzTaskAdWebBack?.setOnClickListener { goBack() }
        adBinding.qzzTaskAdWebClose?.setOnClickListener { closePage() }
        adBinding.qzzTaskAdWebTipsClose?.setOnClickListener {
            adBinding.qzzTaskAdWebTipsLayout.visibility = View.GONE
        }
    }

    override fun initWebSettings() {
        super.initWebSettings()
        // This replaces any client set by super.initWebSettings().
        getWebView()?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // "http" also matches https. Every other scheme goes to openAppScheme. Returning
                // true stops the WebView from loading the URL itself.
                if (url.startsWith("http")) {
                    view.loadUrl(url)
                } else {
                    openAppScheme(url)
                }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgress()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                onLoadEnd(true)
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                if (canCountResources) {
                    resourceCount += 1
                    // 加载满100个资源后只上报一次
                    if (resourceCount == 100) {
                        // With a null type nothing is sent, but counting still stops below.
                        type?.let {
                            requestApi {
                                applyGolds(it, scene)
                            }.onSuccess { response ->
                                if (!response.message.isNullOrEmpty()) toast(response.message, Toast.LENGTH_LONG)
                            }.execute {  }
                        }
                        canCountResources = false
                    }
                }
            }
        }
    }

    override fun loadUrl() {
        aUrl?.let {
            getWebView()?.loadUrl(it)
        }
    }

    override fun onLoadEnd(isSuccess: Boolean) {
        adBinding.qzzTaskAdWebProgress.progress = 100
        // Progress shows 100 briefly, then resets to 0 and enables resource counting.
        postDelayed(300L) {
            canCountResources = true
            adBinding.qzzTaskAdWebProgress?.progress = 0
        }
    }

    override fun showProgress() {
        adBinding.qzzTaskAdWebProgress?.visibility = View.VISIBLE
    }

    override fun onLoadProgress(progress: Float) {
        runOnMain {
            adBinding.qzzTaskAdWebProgress?.apply {
                val oldProgress = this.progress
                val newProgress = progress.toInt()
                // Progress only moves forward, so a late lower value never makes the bar jump
                // back.
                if (oldProgress < newProgress) this.progress = newProgress
            }
        }
    }

}
