package com.zx.common.router

import android.content.Context
import android.net.Uri
import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.zx.common.base.BaseActionFragment
import com.zx.common.base.BaseActivity
import com.zx.common.base.BaseFragment
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.finder.ActivityFinder
import com.zx.common.utils.finder.FragmentFinder
import com.zx.common.utils.finder.Predicate
import com.zx.common.utils.launchWithSecondaryThread

object Router {

    // 用于 创建空的fragment
    var emptyFragmentFactory: () -> EmptyFragment = { EmptyFragment() }

    /**
     * Fragment获取
     * @param url
     * @param finalDegrade 不再降级
     */
    suspend fun fetchFragment(
        url: String?, finalDegrade: Boolean = false, next: suspend FragmentGetter.() -> Unit = {}
    ): BaseFragment {
        // An empty or null url returns the empty fragment straight away, without switching to the
        // secondary thread.
        return if(url.isNullOrEmpty()) emptyFragmentFactory() else ThreadUtil.runOnBackground {
            val uri = Uri.parse(url)
            val fragmentGetter = FragmentGetter(next)
            fragmentGetter.getFragment(uri, finalDegrade)
        }
    }

    /**
     * 创建Fragment
     * @param url 路由地址
     * @param next 自定义拦截链路
     */
    fun createFragment(url: String?, next: (Arg) -> Unit): BaseFragment {
        return if (url.isNullOrEmpty()) emptyFragmentFactory() else {
            val uri = Uri.parse(url)
            val postcard = ARouter.getInstance().build(uri)
            val arg = Arg(postcard)
            next(arg)
            (arg.createFragment() as? BaseFragment) ?: emptyFragmentFactory()
        }
    }

    /**
     * 使用场景：
     * 1.模块化开发，其他模块需要获取某个模块的provider能力，解决组件化模块的接口通信方法。
     */
    fun <T : IProvider> getProvider(path:String): T? {
        // T is erased to IProvider, so this cast only checks for IProvider; a wrong T fails later
        // where the caller uses the value.
        return ARouter.getInstance().build(path).navigation() as? T
    }

    /**
     * startFragment跳转方式
     * view.go("xxxx")的Fragment，view的ancestor中没有BaseFragment时，回退到activity层级启动
     */
    fun goFromView(
        view: View,
        url: String?,
        routerCallback: RouterCallback,
        next: suspend FragmentGetter.() -> Unit
    ): RouterResult {
        var routerResult = RouterResult()
        // The cast sits inside runCatching, so both "no ancestor found" and "ancestor is not a
        // BaseFragment" end in the activity-level fallback below.
        val findFragmentResult = runCatching {
            FragmentFinder.findFragmentByView(view, BaseFragment::class.java, Predicate { true }) as BaseFragment
        }
        if (findFragmentResult.isSuccess) {
            //找到了,就在这个fragment处调用startFragment
            val findFragment = findFragmentResult.getOrThrow()
            routerResult = go(findFragment, url, routerCallback, next)
        }
        // Exactly one of the two branches runs, because a Result is either a success or a failure.
        if (findFragmentResult.exceptionOrNull() != null) {
            // 没有找到，就fallback到activity层级，简单说就是要注意activity，fragment的层级
            val context = view.context
            routerResult = go(context, url, routerCallback, next)
        }
        return routerResult
    }

    /**
     * 在fragment这层启动，普通fragment仍交由所在的activity启动
     */
    fun go(
        parent: BaseFragment,
        url: String?,
        routerCallback: RouterCallback,
        next: suspend FragmentGetter.() -> Unit
    ): RouterResult {
        val fromActivity = parent.requireActivity()
        // The result is returned before the coroutine runs, so callers must wait for complete()
        // rather than read it at once.
        val routerResult = RouterResult()
        parent.launchWithSecondaryThread {
            // Callbacks always fire in this order: onStart, then onFound or onNotFound, then
            // onFinish, and only then is the result completed.
            routerCallback.onStart(parent)
            val startFragment = fetchFragment(url, true, next)
            if (!startFragment.isOtherFragment()) {
                routerCallback.onNotFound(parent)
            } else {
                routerCallback.onFound(parent)
            }
            routerCallback.onFinish(parent)
            if (!startFragment.isOtherFragment()) {
                routerResult.complete(null, false)
            } else {
                if (startFragment is BaseActionFragment<*>) {
                    // For action fragments the result completes only when the started fragment
                    // reports back, not at launch.
                    startFragment.runWhenReady { routerResult.complete(it, true) }
                    routerResult.setFragment(startFragment)
                    parent.showActionFragment(startFragment)
                } else {
                    // The numbers passed to startFragmentWithMode map the modes as STANDARD 0,
                    // SINGLE_TOP 1 and SINGLE_TASK 2.
                    if (startFragment is FragmentLaunchMode) when (startFragment.mode) {
                        FragmentLaunchMode.Mode.STANDARD -> {
                            if (fromActivity is BaseActivity) {
                                fromActivity.startFragmentWithMode(
                                    startFragment,
                                    0
                                )
                            }
                            routerResult.complete(null, true)
                        }
                        FragmentLaunchMode.Mode.SINGLE_TOP -> {
                            if (fromActivity is BaseActivity) {
                                fromActivity.startFragmentWithMode(
                                    startFragment,
                                    1
                                )
                            }
                            routerResult.complete(null, true)
                        }
                        FragmentLaunchMode.Mode.SINGLE_TASK -> {
                            if (fromActivity is BaseActivity) {
                                fromActivity.startFragmentWithMode(
                                    startFragment,
                                    2
                                )
                            }
                            routerResult.complete(null, true)
                        }
                        else -> {
                            // do nothing
                        }
                    } else {
                        if (fromActivity is BaseActivity) fromActivity.pushFragment(
                            startFragment
                        )
                        routerResult.complete(null, true)
                    }
                }
            }
        }
        return routerResult
    }

    /**
     * 在activity层级启动，即Fragment所在的activity启动
     */
    fun go(
        context: Context,
        url: String?,
        routerCallback: RouterCallback,
        next: suspend FragmentGetter.() -> Unit
    ): RouterResult {
        // When the context has no activity, the BaseActivity found on the activity stack is used.
        val fromActivity =
            ActivityFinder.getActivity(context) ?: ActivityStackManager.getActivity(
                BaseActivity::class.java
            )
        val routerResult = RouterResult()
        if (fromActivity is BaseActivity) {
            fromActivity.launchWithSecondaryThread {
                routerCallback.onStart(fromActivity)
                val fragment = fetchFragment(url, true, next)
                if (fragment.isIgnoreFragment() || fragment.isEmptyFragment()) {
                    routerCallback.onNotFound(fromActivity)
                } else if (fragment.isActivityFragment()) {
                    routerCallback.onFound(fromActivity)
                } else {
                    routerCallback.onFound(fromActivity)
                }
                routerCallback.onFinish(fromActivity)
                if (!fragment.isOtherFragment()) {
                    routerResult.complete(null, false)
                } else {
                    if (fragment is BaseActionFragment<*>) {
                        fragment.runWhenReady { routerResult.complete(it, true) }
                        routerResult.setFragment(fragment)
                        fromActivity.showActionFragment(fragment)
                    } else {
                        if (fragment is FragmentLaunchMode) {
                            when (fragment.mode) {
                                FragmentLaunchMode.Mode.STANDARD -> {
                                    fromActivity.startFragmentWithMode(
                                        fragment,
                                        0
                                    )
                                }
                                FragmentLaunchMode.Mode.SINGLE_TOP -> {
                                    fromActivity.startFragmentWithMode(
                                        fragment,
                                        1
                                    )
                                }
                                FragmentLaunchMode.Mode.SINGLE_TASK -> {
                                    fromActivity.startFragmentWithMode(
                                        fragment,
                                        2
                                    )
                                }
                                else -> {
                                    // do nothing
                                }
                            }
                            routerResult.complete(null, true)
                            // Returning here skips the plain startFragment call below, so a
                            // fragment with a launch mode is started only once.
                            return@launchWithSecondaryThread
                        }
                        //正常的fragment就不需要返回结果
                        fromActivity.pushFragment(fragment)
                        routerResult.complete(null, true)
                        return@launchWithSecondaryThread
                    }
                }
            }
        } else {
            //不是BaseActivity，直接返回false，call也是失败的
            routerResult.complete(null, false)
        }
        return routerResult
    }


    /**
     * startFragmentWithPop跳转方式
     * 关闭this fragment 并启动to fragment
     */
    fun startFragmentWithPop(
        context: Context, url: String?, routerCallback: RouterCallback, next: suspend FragmentGetter.() -> Unit
    ) {
        val fromActivity =
            ActivityFinder.getActivity(context)
                ?: ActivityStackManager.getActivity(BaseActivity::class.java)
        if (fromActivity is BaseActivity) {
            fromActivity.launchWithSecondaryThread {
                routerCallback.onStart(fromActivity)
                // finalDegrade is false here, unlike go, so fetching may still fall back to a
                // degrade fragment.
                val fragment = fetchFragment(url, false, next)
                if (!fragment.isOtherFragment()) {
                    routerCallback.onNotFound(fromActivity)
                } else {
                    routerCallback.onFound(fromActivity)
                }
                routerCallback.onFinish(fromActivity)
                // Action fragments are never started by this path, because there is no result
                // object to carry their result back.
                if (fragment.isOtherFragment() && fragment !is BaseActionFragment<*>) {
                    // The current fragment is popped before the new one starts, so the new
                    // fragment replaces it instead of stacking on top of it.
                    fromActivity.supportFragmentManager.popBackStackImmediate()
                    if (fragment is FragmentLaunchMode) when (fragment.mode) {
                        // STANDARD uses plain startFragment here rather than startFragmentWithMode
                        // with 0.
                        FragmentLaunchMode.Mode.STANDARD -> fromActivity.pushFragment(fragment)
                        FragmentLaunchMode.Mode.SINGLE_TOP -> fromActivity.startFragmentWithMode(
                            fragment, 1
                        )
                        FragmentLaunchMode.Mode.SINGLE_TASK -> fromActivity.startFragmentWithMode(
                            fragment, 2
                        )
                        else -> {
                            // do nothing
                        }
                    } else {
                        fromActivity.pushFragment(fragment)
                    }
                }
            }
        }
    }

    fun inject(target: Any) {
        // ARouter is initialised again on every call, and any failure in init or inject is
        // swallowed, leaving the target without injected fields.
        runCatching {
            ARouter.init(ActivityStackManager.getApplication())
            ARouter.getInstance().inject(target)
        }
    }
}
