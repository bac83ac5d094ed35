package com.fenvevan.news.module.life.oil

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.annotation.Keep
import androidx.fragment.app.viewModels

import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.attachLoading
import com.valvozo.business.util.disableFragmentImmersion
import com.valvozo.business.view.title.TitleView
import com.fenvevan.news.R
import com.fenvevan.news.bean.TuanYouDto
import com.fenvevan.news.common.web.SonicLoader
import com.fenvevan.news.common.web.linkBar
import com.fenvevan.news.common.web.ofLoader
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.newArrayMap
import com.zx.common.web.agent.WebViewClient

@Route(name = "团油页面", path = "/valvozo/module/main/life/fragment/oil")
class OilFragment : BusinessFragment(R.layout.sbi_frag_web_cph),
    IFragmentRouter<BaseFragment> {

    /**
     * 获取SonicLoader
     */
    private val loader by lazy {
        // Replaces the whole WebView user agent string with "ypjAndroid".
        ofLoader(this, R.id.sbi_frag_web_cph_content)
            .addBuilderAction {
                addSettings {
                    userAgentString = "ypjAndroid"
                }

                addCommonBuilder {
                    useMiddlewareWebClient(webInterceptor)
                    // Exposes callback to page scripts as window.czb. Only methods marked
                    // @JavascriptInterface are callable, and @Keep stops them being stripped.
                    addJavascriptInterface("czb", callback)
                }
            }
            .toSonicLoader()
    }

    private val viewModel by viewModels<OilViewModel>()

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The result arrives through tuanYouData, which observeViewModel starts watching in
        // onViewCreated.
        viewModel.loadUrl()
    }

    private fun observeViewModel() {
        attachLoading(viewModel)
        viewModel.tuanYouData.observe(viewLifecycleOwner) {
            // Each new value starts a fresh load. A null DTO passes a null url.
            requireSonicLoader().startLoad(it?.url)
        }
    }

    override fun onBackPressedSupport(): Boolean {
        return with(requireSonicLoader()) { false.withAgent {
            back()
        } }
    }

    private fun initView() {
        val title: TitleView = requireView().findViewById(R.id.sbi_frag_web_cph_title)
        requireSonicLoader().linkBar(title, "加油")

    }

    // 团油链接按用户获取，未登录时打开登录页
    override suspend fun getFragment(parent: Any?): BaseFragment? =
        if (Business.isLoggedOut()) this else Business.getFragment("/ui/valvozo/login")

    override fun onResume() {
        super.onResume()
        disableFragmentImmersion()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    /**
     * 获取 SonicLoader.
     *
     * @return sonicLoader
     */
    fun requireSonicLoader(): SonicLoader {
        return loader
    }
    /**
     * js交互
     */
    private val callback by lazy { CustomNavigationJsObject() }


    /**
     * h5页面跳转拦截
     */
    private val webInterceptor by lazy {
        object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest?,
            ): Boolean {
                // A null request gives the string "null", which matches none of the prefixes
                // below.
                val req = request?.url.toString()
                //关闭h5页跳到微信客户端支付
                if (req.startsWith("weixin://") || req.contains("alipays://platformapi")) {
                    // The listener is registered before the external app is launched.
                    requireSonicLoader().addAgentListener {
                        back()
                    }
                    // If no installed app handles the scheme, startActivity throws and the toast
                    // is shown. Returning true keeps the WebView from loading the scheme itself.
                    try {
                        val uri = Uri.parse(req)
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = uri
                        startActivity(intent)
                    } catch (e: Exception) {
                        toast("未安装相应的客户端")
                    }
                    return true
                }
                // Amap app route links and Amap web map pages are swallowed, so the current page
                // stays as it is.
                if (req.startsWith("androidamap://route")) {
                    return true
                }
                //拦截高德网页地图跳转
                if (req.startsWith("http://ditu.amap.com") || req.startsWith("https://ditu.amap.com")) {
                    return true
                }
                // Once the page has called setExtraInfoHead, every later navigation carries that
                // header on top of the request's own headers.
                val key = callback.headerKey
                val value = callback.headerValue
                if (key != null) {
                    val headerMap = request?.requestHeaders ?: newArrayMap()
                    headerMap[key] = value
                    view.loadUrl(req, headerMap)
                } else {
                    view.loadUrl(req)
                }
                return true
            }
        }

    }

    /**
     * js交互类
     */
    inner class CustomNavigationJsObject {

        var headerKey: String? = null
            private set
        var headerValue: String? = null
            private set

        @Keep
        @JavascriptInterface
        fun setExtraInfoHead(key: String, value: String) {
            // A later call replaces the stored pair. webInterceptor reads it on the next
            // navigation.
            headerKey = key
            headerValue = value
            Log.e("添加头信息", "$key,$value")
        }

        /**
         * 开始导航
         */
        @Keep
        @JavascriptInterface
        fun startNavigate(startLat: String, startLng: String, endLat: String, endLng: String) {
            // Tries Baidu, then Tencent, then Gaode, and uses the first one installed. Place names
            // are passed empty. parseDouble throws on text that is not a number.
            if (MapUtil.isBaiduMapInstalled()) {
                MapUtil.openBaiduNavigation(
                    requireContext(),
                    java.lang.Double.parseDouble(startLat), java.lang.Double.parseDouble(startLng),
                    "", java.lang.Double.parseDouble(endLat), java.lang.Double.parseDouble(endLng), ""
                )
            } else if (MapUtil.isTencentMapInstalled()) {
                MapUtil.openTencentNavigation(
                    requireContext(),
                    java.lang.Double.parseDouble(startLat), java.lang.Double.parseDouble(startLng),
                    "", java.lang.Double.parseDouble(endLat), java.lang.Double.parseDouble(endLng), ""
                )
            } else if (MapUtil.isGdMapInstalled()) {
                MapUtil.openGaodeNavigation(
                    requireContext(),
                    java.lang.Double.parseDouble(startLat), java.lang.Double.parseDouble(startLng),
                    "", java.lang.Double.parseDouble(endLat), java.lang.Double.parseDouble(endLng), ""
                )
            } else {
                toast("请先安装百度/腾讯/高德地图")
            }
        }
    }


}
