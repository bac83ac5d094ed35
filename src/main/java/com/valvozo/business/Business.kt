package com.valvozo.business

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import com.alibaba.android.arouter.launcher.ARouter
import com.valvozo.business.callback.WebFragmentUriTransfer
import com.valvozo.business.provider.ImmersionProvider
import com.valvozo.business.provider.LoadingProvider
import com.valvozo.business.provider.MethodProvider
import com.valvozo.business.provider.MockerProvider
import com.valvozo.business.provider.RetrofitProvider
import com.valvozo.business.provider.Share
import com.valvozo.business.provider.UnionBusinessProvider
import com.valvozo.business.provider.WxFriendShareProvider
import com.valvozo.business.provider.WxMomentShareProvider
import com.valvozo.business.provider.pay.Pay
import com.valvozo.business.provider.pay.PayStyle
import com.valvozo.business.provider.pay.SandPayProvider
import com.valvozo.business.provider.pay.WxPayProvider
import com.valvozo.business.user.User
import com.valvozo.business.user.UserState
import com.valvozo.business.util.Dialog
import com.zx.common.base.BaseActivity
import com.zx.common.base.BaseFragment
import com.zx.common.router.Arg
import com.zx.common.router.FragmentGetter
import com.zx.common.router.Router
import com.zx.common.router.RouterCallback
import com.zx.common.router.RouterResult
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.runOnMainThreadBlocking
import retrofit2.Retrofit

/**
 * 淘客业务层
 *
 * 给子工程统一的调用，子工程也可以自己通过[Router.getProvider]找到对应的 provider，调用 provider
 * 获取对应的功能
 *
 * ### 统一管理
 * 维护每个 provider 的加载，不用子工程做额外的存储
 */
@Suppress("UndocumentedPublicProperty", "UndocumentedPublicFunction")
object Business {

    /** 空的用户信息 */
    val user = User.Empty

    /** 获取当前用户信息 */
    val currentUser get() = User.current

    /** 获取当前用户 id */
    fun getUserId() = User.current.userId

    /** 获取当前用户的授权信息 */
    fun getUserSession() = User.current.sessionId

    fun isLoggedOut() = !currentUser.isInvalid

    /** 重置当前用户信息 */
    fun resetUser() {
        // The single empty instance held in user is saved over the current user.
        user.save()
    }

    /** 保存用户 */
    fun saveUser(id: String, session: String, build: User.Builder.() -> Unit) =
        User.createUser(id, session, build)

    /** 观察用户 */
    fun observeUser(lifecycleOwner: LifecycleOwner, callback: (UserState) -> Unit) {
        // Repeated equal states are dropped, so callback runs only when the state differs from the
        // last one delivered.
        User.userStateLive.distinctUntilChanged().observe(lifecycleOwner, Observer { callback(it) })
    }

    /** 设置 Debug */
    fun setDebug(isDebug: Boolean) {
        enabled = isDebug
    }

    /** 是否是 Debug */
    fun isDebug() = enabled

    fun reportStart(context: Context) {
        // When no MockerProvider is registered, this and the other mocker calls do nothing.
        mockerProvider?.onAppStart(context)
    }

    fun reportStop(context: Context) {
        mockerProvider?.onAppStop(context)
    }

    /**
     * Without a MockerProvider the channel is the empty string, never null.
     */
    val channel get() = mockerProvider?.channel ?: ""

    /**
     * 使用 [Context] 的路由跳转
     *
     * @param context 上下文
     * @param path 路由地址
     * @param next 额外注入
     */
    fun go(
        context: Context,
        path: String?,
        next: suspend FragmentGetter.() -> Unit = {}
    ) {
        Router.go(context, path, loadingRouterCallback) {
            // The URI transfer is set before next() runs, so anything next configures comes after
            // it.
            addUriFragmentTransfer(WebFragmentUriTransfer())
            next()
        }
    }

    /**
     * 从 [BaseFragment] 发起的路由跳转
     *
     * @param fragment 当前 [BaseFragment]
     * @param path 路由地址
     * @param next 额外注入
     */
    fun navigateWithFragment(
        fragment: BaseFragment,
        path: String?,
        next: suspend FragmentGetter.() -> Unit = {}
    ) =
        Router.go(fragment, path, loadingRouterCallback) {
            addUriFragmentTransfer(WebFragmentUriTransfer())
            next()
        }

    /**
     * 使用最顶层 [BaseActivity] 的路由跳转
     *
     * @param path 路由地址
     * @param next 额外注入
     */
    fun go(
        path: String?,
        next: suspend FragmentGetter.() -> Unit = {}
    ): RouterResult {
        // When no BaseActivity is on the stack, nothing is routed and an empty RouterResult is
        // returned.
        val activity = ActivityStackManager.getActivity(BaseActivity::class.java)
            ?: return RouterResult.createCompleted()
        return Router.go(activity, path, loadingRouterCallback) {
            addUriFragmentTransfer(WebFragmentUriTransfer())
            next()
        }
    }

    fun go(
        view: View,
        path: String?,
        next: suspend FragmentGetter.() -> Unit = {}
    ) =
        Router.goFromView(view, path, loadingRouterCallback) {
            addUriFragmentTransfer(WebFragmentUriTransfer())
            next()
        }

    fun reportError(context: Context, throwable: Throwable) {
        mockerProvider?.reportError(context, throwable)
    }

    fun reportEvent(context: Context, event: String) {
        mockerProvider?.recordEvent(context, event)
    }

    /**
     * 使用最顶层 [BaseActivity] 启动 Fragment
     *
     * @param path 路由地址
     * @param next 启动的参数
     */
    fun startFragmentWithPop(
        path: String?,
        next: suspend FragmentGetter.() -> Unit = {}
    ) {
        // When no BaseActivity is on the stack, this returns without routing and without showing
        // loading.
        val activity = ActivityStackManager.getActivity(BaseActivity::class.java) ?: return
        Router.startFragmentWithPop(activity, path, loadingRouterCallback) {
            addUriFragmentTransfer(WebFragmentUriTransfer())
            next()
        }
    }

    fun unbindRouter(target: Any?) {
        // A null target is ignored instead of being passed to the router.
        if (target == null) {
            return
        }
        Router.inject(target)
    }

    fun createFragment(
        path: String?,
        next: (Arg.() -> Unit) = {}
    ): BaseFragment = Router.createFragment(path, next)

    suspend fun getFragment(
        path: String,
        next: suspend FragmentGetter.() -> Unit = {}
    ) = Router.fetchFragment(path) {
        addUriFragmentTransfer(WebFragmentUriTransfer())
        next()
    }

    fun getDialog(): Dialog = Dialog

    /** 由 /life 的 [RetrofitProvider] 创建 [Retrofit] */
    fun getRetrofit(): Retrofit = lifeRetrofitProvider.create()

    // region - payment
    internal fun getWxPay(style: PayStyle.WxPayStyle): WxPayProvider = Pay.selectWxPayProvider(style)

    internal fun getSandPay(style: PayStyle.SandPayStyle): SandPayProvider = Pay.selectSandPayProvider(style)
    // endregion

    // region - 统一业务层管理
    /** 获取联盟业务接口 */
    fun getUnionBusiness() = loadUnionBusinessProvider()
    // endregion

    // region - 方法支持
    /** 获取方法支持 */
    fun getMethodSupport(): MethodProvider = methodProvider
    // endregion

    // region - 沉浸式
    /** 沉浸式支持 */
    val immersionProvider: ImmersionProvider by lazy {
        // Loaded once on first use. getUnionBusiness, in contrast, repeats its lookup on every
        // call.
        loadImmersionProvider()
    }
    // endregion

    /**
     * 调用 [block]，没有结果或出错时重试，最多捕获 [times] + 1 次，
     * 之后仍没有结果则再调用一次且不再捕获异常
     */
    suspend fun <T, R> retryOnService(times: Int, param: T, block: suspend (T) -> R): R {
        var result: R? = null
        var count = 0
        while (result == null && count <= times) {
            // runCatching also turns a null result into another attempt, so a block that may
            // legitimately return null is retried. With times = 2 there are up to 3 caught
            // attempts, then one more uncaught call.
            kotlin.runCatching { result = block(param) }
            count++
        }
        // This last call runs outside runCatching, so its exception reaches the caller, and a null
        // it returns is passed through unchanged.
        return result ?: block(param)
    }

    // region - 内部实现
    /** Debug 标志 */
    private var enabled: Boolean = false

    // region service
    /** [MockerProvider] 缓存 */
    private val mockerProvider: MockerProvider? by lazy {
        loadMockerProvider()
    }

    /** /life 的 [RetrofitProvider] */
    private val lifeRetrofitProvider: RetrofitProvider by lazy {
        // If the first load throws, lazy does not cache the failure, so the next access to this
        // property looks the provider up again.
        loadRetrofitProvider("/life/service/retrofit")
    }

    /** /shopping 的 [RetrofitProvider] */
    private val shoppingRetrofitProvider: RetrofitProvider by lazy {
        loadRetrofitProvider("/shopping/service/retrofit")
    }

    /** 默认 */
    private val defaultRetrofitProvider: RetrofitProvider by lazy {
        loadRetrofitProvider()
    }

    /** [MethodProvider] 缓存，没有实现时使用默认的 */
    val methodProvider: MethodProvider by lazy {
        // Any failure in the ARouter lookup is treated like a missing implementation, so this
        // property is never null.
        kotlin.runCatching { ARouter.getInstance().navigation(MethodProvider::class.java) }.getOrNull()
            ?: MethodProvider.default
    }
    // endregion

    // region - loading
    /** [LoadingProvider] 缓存 */
    private val mLoadingProvider: LoadingProvider? by lazy {
        loadLoadingProvider()
    }

    /** 路由跳转时显示、隐藏 loading 的回调 */
    private val loadingRouterCallback by lazy {
        // Every route started through Business shares this callback, so a loading indicator is
        // shown when a route starts and dismissed when it finishes.
        object : RouterCallback() {
            override suspend fun onStart(owner: LifecycleOwner) {
                showLoading(owner)
            }

            override suspend fun onFinish(owner: LifecycleOwner) {
                hideLoading(owner)
            }
        }
    }

    /**
     * The default start is 10 * 1000 = 10000 and is passed unchanged to the provider.
     */
    fun showLoading(target: Any? = null, start: Long = 10 * 1000, canCancel: Boolean = true, canImmersion: Boolean = true) {
        // Both show and dismiss go through the main thread, so they may be called from coroutines
        // on other threads. The caller waits until the block has run.
        runOnMainThreadBlocking {
            mLoadingProvider?.show(target, start, canCancel, canImmersion)
        }
    }

    fun hideLoading(target: Any? = null) {
        runOnMainThreadBlocking {
            mLoadingProvider?.dismiss(target)
        }
    }
    // endregion - loading

    // region - provider 获取
    /** [MockerProvider] 获取 */
    private fun loadMockerProvider() =
        kotlin.runCatching { ARouter.getInstance().navigation(MockerProvider::class.java) }.getOrNull()

    /** [LoadingProvider] 获取 */
    private fun loadLoadingProvider() =
        kotlin.runCatching { ARouter.getInstance().navigation(LoadingProvider::class.java) }.getOrNull()

    /** [ImmersionProvider] 获取，没有实现时使用默认的 */
    private fun loadImmersionProvider(): ImmersionProvider =
        kotlin.runCatching { ARouter.getInstance().navigation(ImmersionProvider::class.java) }.getOrNull()
            ?: ImmersionProvider.defaultImmersionProvider

    /** [UnionBusinessProvider] 获取，没有实现时使用默认的 */
    private fun loadUnionBusinessProvider(): UnionBusinessProvider =
        kotlin.runCatching { ARouter.getInstance().navigation(UnionBusinessProvider::class.java) }.getOrNull()
            ?: UnionBusinessProvider.defaultProvider

    /**
     * 创建标准化的获取[RetrofitProvider]
     *
     * @param path 它的路由
     */
    private fun loadRetrofitProvider(path: String = "/default/service/retrofit"): RetrofitProvider =
        Router.getProvider(path) as RetrofitProvider?
            ?: Router.getProvider("/default/service/retrofit") as RetrofitProvider?
            ?: throw RuntimeException("没有提供对应的 RetrofitProvider")
    // endregion
    // endregion

    // region - 第三方
    fun getWxFriendShare(type: Share.Type.WxFriend): WxFriendShareProvider = Share.shareWxFriend(type)

    fun getWxMomentShare(type: Share.Type.WxMoment): WxMomentShareProvider = Share.shareWxMoment(type)
    // endregion
}
