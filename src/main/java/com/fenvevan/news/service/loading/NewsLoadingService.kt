package com.fenvevan.news.service.loading

import android.content.Context
import android.view.View
import androidx.annotation.MainThread
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.provider.LoadingProvider
import com.fenvevan.news.R
import com.zx.common.base.BaseActivity
import com.zx.common.base.BaseFragment
import com.zx.common.base.withProviderStore
import com.zx.common.dialog.DialogHandle
import com.zx.common.dialog.DialogManager
import com.zx.common.dialog.LayerChannel
import com.zx.common.dialog.addDialogBuilder
import com.zx.common.dialog.activity
import com.zx.common.dialog.layerChannel
import com.zx.common.dialog.show
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.finder.ActivityFinder

@Route(path = "/news/service/loading")
class NewsLoadingService : LoadingProvider {

    /**
     * 默认超时
     */
    private val defaultTimeout: Long = 20000

    @MainThread
    fun showActivityLoading(
        activity: BaseActivity,
        maxTime: Long = defaultTimeout,//20秒记得dismiss
        cancelable: Boolean = true,
        force: Boolean = true
    ): DialogHandle {
        // When not forced, show only if this activity is on top of the stack.
        if (!force) {//非强制显示,检查
            ActivityStackManager.getTopActivity().takeIf { it == activity } ?: return DialogHandle.EMPTY
        }
        return DialogManager.show {
            activity(activity)
            addDialogBuilder {
                AlertDialog.Builder(activity, R.style.DemoLoadingDialog)
                    .setCancelable(cancelable)
                    .setView(R.layout.demo_layout_loading)
                    .create()
            }
            lifecycle(activity)
            property {
                layerChannel(LayerChannel.Loading)
                timeout(maxTime)
                //以页面存储的 id 作为标记
                activity.withProviderStore { id }.let {
                    tag(it)
                }
            }
        }
    }

    @MainThread
    fun showTopActivityLoading(
        maxTime: Long,
        cancelable: Boolean,
    ): DialogHandle {
        // Returns NONE when the top activity is not a BaseActivity. Force takes its default of
        // true.
        return (ActivityStackManager.getTopActivity() as? BaseActivity)?.let {
            showActivityLoading(
                it,
                maxTime, cancelable
            )
        } ?: DialogHandle.EMPTY
    }

    fun hideActivityLoading(activity: BaseActivity) {
        DialogManager.getDialogStore(activity).cancel(
            tag = activity.withProviderStore { id }
        )
    }

    fun hideTopActivityLoading() {
        (ActivityStackManager.getTopActivity() as? BaseActivity)?.let {
            hideActivityLoading(it)
        }
    }

    fun hideFragmentLoading(fragment: BaseFragment) {
        DialogManager.getDialogStore(fragment).cancel(
            tag = fragment.withProviderStore { id }
        )
    }

    @MainThread
    fun showFragmentLoading(
        fragment: BaseFragment,
        maxTime: Long,
        cancelable: Boolean,
        force: Boolean,
    ): DialogHandle {
        if (!force) {
            // When not forced, skip fragments the user cannot see.
            if (!fragment.a()) return DialogHandle.EMPTY
        }
        return DialogManager.show {
            addDialogBuilder {
                AlertDialog.Builder(
                    fragment.requireContext(),
                    R.style.DemoLoadingDialog
                )
                    .setCancelable(cancelable)
                    .setView(R.layout.demo_layout_loading)
                    .create()
            }
            lifecycle(fragment)
            activity(fragment.requireActivity())
            property {
                layerChannel(LayerChannel.Loading)
                timeout(maxTime)
                fragment.withProviderStore { id }.let {
                    tag(it)
                }
            }
        }
    }

    fun showLoadingFor(
        lifecycleOwner: LifecycleOwner,
        maxTime: Long,
        cancelable: Boolean,
        force: Boolean,
    ): DialogHandle {
        // Owners that are neither BaseActivity nor BaseFragment get NONE and nothing is shown.
        return when (lifecycleOwner) {
            is BaseActivity -> {
                showActivityLoading(lifecycleOwner, maxTime, cancelable, force)
            }

            is BaseFragment -> {
                showFragmentLoading(lifecycleOwner, maxTime, cancelable, force)
            }

            else -> {
                DialogHandle.EMPTY
            }
        }
    }

    /**
     * Other owners are ignored, mirroring showLoadingFor.
     */
    fun hideLoading(lifecycleOwner: LifecycleOwner) {
        when (lifecycleOwner) {
            is BaseActivity -> hideActivityLoading(lifecycleOwner)
            is BaseFragment -> hideFragmentLoading(lifecycleOwner)
        }
    }

    override fun init(context: Context?) {
        super.init(context)
    }

    override fun dismiss(target: Any?) {
        when (target) {
            is Fragment -> {
                hideLoading(target)
            }

            is FragmentActivity -> {
                hideLoading(target)
            }

            is View -> {
                // Falls back step by step, and only when a step throws: first the fragment that
                // owns the view, then the view's activity, then the top activity. If the view's
                // fragment is found but is not a BaseFragment, nothing is hidden and no fallback
                // runs.
                runCatching {
                    hideLoading(target.findFragment())
                }.takeIf {
                    it.exceptionOrNull() != null
                }?.let {
                    runCatching {
                        val activity = ActivityFinder.getAppCompatActivityFromView(target) as FragmentActivity
                        hideLoading(activity)
                    }
                }.takeIf {
                    it?.exceptionOrNull() != null
                }?.let {
                    kotlin.runCatching {
                        hideTopActivityLoading()
                    }
                }
            }

            else -> {
                // Any other target, including null, hides the loading of the top activity.
                hideTopActivityLoading()
            }
        }
    }

    override fun show(
        target: Any?,
        maxTime: Long,
        cancelable: Boolean,
        force: Boolean
    ) {
        when (target) {
            is Fragment -> {
                showLoadingFor(target, maxTime, cancelable, force)
            }

            is FragmentActivity -> {
                showLoadingFor(target, maxTime, cancelable, force)
            }

            is View -> {
                // Same fallback as dismiss. The activity step throws when the view's activity is
                // not a FragmentActivity. The top-activity step drops force, so it shows with
                // force = true. Any error in the last step is swallowed.
                runCatching {
                    showLoadingFor(target.findFragment(), maxTime, cancelable, force)
                }.takeIf {
                    it.exceptionOrNull() != null
                }?.let {
                    runCatching {
                        val activity = ActivityFinder.getAppCompatActivityFromView(target) as FragmentActivity
                        showLoadingFor(activity, maxTime, cancelable, force)
                    }
                }.takeIf {
                    it?.exceptionOrNull() != null
                }?.let {
                    kotlin.runCatching {
                        showTopActivityLoading(
                            maxTime, cancelable
                        )
                    }
                }
            }

            else -> {
                // Targets that are not a Fragment, FragmentActivity or View, including null, show
                // on the top activity. The returned handle is discarded.
                showTopActivityLoading(
                    maxTime, cancelable
                )
            }
        }
    }
}
