/*
 * A routed fragment that shows a web page from the injected url and title. Its loader is built
 * lazily on first use. A common builder step adds a script interface, a debugging switch, subclass
 * web clients and a UI controller, then subclass configuration runs, and the result becomes a
 * SonicLoader. initViews links the title bar and binds the loader, while the page itself is loaded
 * from the lazy-init callback. Subclasses can change the layout, title handling, web clients and
 * builder setup through open hooks.
 */
package com.fenvevan.news.common.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.view.title.TitleView
import com.fenvevan.news.Global
import com.fenvevan.news.R
import com.zx.common.base.IPermission
import com.zx.common.utils.Log
import com.zx.common.utils.colorOf
import com.zx.common.web.agent.MiddlewareWebClientBase

@Route(name = "网页统一使用页面", path = "/valvozo/common/fragment/web")
open class WebFragment : BusinessFragment(), WebViewGetter, IPermission {

    /**
     * Injected by ARouter from route arguments; when true, back presses skip WebView history
     * handling.
     */
    @Keep
    @Autowired(name = "backFinishForce", desc = "当前页面返回键是否直接退出")
    @JvmField
    var backFinishForce: Boolean = false

    @Keep
    @Autowired(name = "url", desc = "网页访问的链接")
    @JvmField
    var url: String? = ""

    @Keep
    @Autowired(name = "title", desc = "当前页面的名称")
    @JvmField
    var mTitle: String? = ""

    /**
     * Resolved through requireView on first access, so it must not be read before the fragment has
     * a view.
     */
    private val titleViewLazy = lazy { requireView().findViewById<TitleView>(R.id.title_view) }

    /**
     * Needs the fragment's view, so first access must come after view creation; builder actions
     * run common settings first, then configureAgentWeb.
     */
    private val loaderLazy = lazy {
        ofLoader(this, R.id.web_content)
            .addBuilderAction {
                addCommonBuilder {
                    // Exposes a WebJSInterface to page scripts under the name ypjPlugin, passing
                    // this fragment for both constructor arguments.
                    addJavascriptInterface("ypjPlugin", WebJSInterface(this@WebFragment, this@WebFragment))
                    // This call is static, so the Global.manualServer flag affects every WebView
                    // in the process, not only this one.
                    WebView.setWebContentsDebuggingEnabled(Global.manualServer)
                    // Clients are registered in list order; the base list is empty, so only
                    // subclasses add any.
                    createWebClients().forEach { client ->
                        useMiddlewareWebClient(client)
                    }
                    setAgentWebUIController(UIController(this@WebFragment))
                }
                configureAgentWeb(this)
            }.toSonicLoader()
    }

    /**
     * Read only once, when the lazy loader is first built, so later changes to the returned list
     * have no effect.
     */
    open fun createWebClients(): List<MiddlewareWebClientBase> {
        return arrayListOf()
    }

    val loader: SonicLoader get() = loaderLazy.value

    val titleView: TitleView get() = titleViewLazy.value

    open fun configureAgentWeb(builder: AgentWebBuilder) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null or empty url makes the fragment pop itself, and loadUrl repeats the check, so
        // nothing is loaded in that case.
        if (this.url.isNullOrEmpty()) {
            pop()
        }
    }

    open fun shouldShowTitleBar(): Boolean {
        return true
    }

    open fun getLayoutId(): Int {
        return R.layout.fragment_base_web
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        loadUrl()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Immersion with the primary colour is reapplied every time the fragment becomes visible,
        // unless a subclass hides the title bar.
        if (shouldShowTitleBar()) {
            titleView.applyImmersion(colorOf(R.color.colorPrimary), true)
        }
    }

    open fun initViews(view: View) {
        // This is usually the first access to loader, which triggers the builder chain above.
        initTitle(loader, titleView)
        loader.bindLoader()
    }

    open fun initTitle(loader: SonicLoader, titleView: TitleView) {
        loader.linkBar(titleView, this.mTitle)
    }

    open fun loadUrl() {
        url?.takeIf { it.isNotEmpty() }?.let {
            loader.startLoad(it)
        }
    }

    override fun withWebView(callback: WebView.() -> Unit) {
        // The callback is not run now: it is registered as an agent listener and later applied to
        // the web creator's WebView.
        loader.addAgentListener {
            webCreator.webView.apply(callback)
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Because of &&, when backFinishForce is true the loader is never touched and false is
        // returned, leaving the press to default handling; otherwise the result comes from
        // withAgent running back().
        return (!backFinishForce && with(loader) { false.withAgent { back() } }).also {
            Log.logd(it)
        }
    }
}
