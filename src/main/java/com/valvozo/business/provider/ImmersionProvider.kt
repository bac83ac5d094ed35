package com.valvozo.business.provider

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.gyf.immersionbar.ImmersionBar
import com.valvozo.business.Business
import com.zx.common.router.RouterService
import com.zx.common.utils.ViewLifecycle
import com.zx.common.utils.finder.ActivityFinder
import com.zx.common.utils.withLifecycle

interface ImmersionProvider : RouterService {
    /**
     * Implementations that don't override these fall back to defaultImmersionProvider, which
     * overrides all three, so the delegation never loops back.
     */
    fun applyImmersionColor(target: ImmersionTarget, @ColorInt color: Int, isStateBarDarkFont: Boolean) {
        defaultImmersionProvider.applyImmersionColor(target, color, isStateBarDarkFont)
    }

    fun resetImmersion(target: ImmersionTarget) {
        defaultImmersionProvider.resetImmersion(target)
    }

    fun applyDefaultImmersion(target: ImmersionTarget) {
        defaultImmersionProvider.applyDefaultImmersion(target)
    }

    /**
     * Built only through the factories below, so at most one of fragment, view and activity is
     * set. All three are null when the factory gets null.
     */
    class ImmersionTarget private constructor(
        val fragment: Fragment?,
        val view: View?,
        val activity: Activity?
    ) {
        /**
         * Registers nothing when no view resolves, so the action then never runs.
         */
        fun onDestroy(action: () -> Unit) {
            onLifecycle { v ->
                v.onDestroy { action() }
            }
        }

        fun onLifecycle(function: (ViewLifecycle) -> Unit) {
            resolveView()?.withLifecycle(function)
        }

        /**
         * Order is view, then the fragment's view (null while the fragment has none), then the
         * activity's content root.
         */
        fun resolveView(): View? {
            return view ?: fragment?.view ?: activity?.findViewById(android.R.id.content)
        }

        override fun toString(): String {
            return "ImmersionTarget(fragment=$fragment, view=$view, activity=$activity)"
        }

        companion object {
            fun ofView(view: View?): ImmersionTarget = ImmersionTarget(null, view, null)
            fun ofFragment(fragment: Fragment?): ImmersionTarget = ImmersionTarget(fragment, null, null)
            fun ofActivity(activity: Activity?): ImmersionTarget = ImmersionTarget(null, null, activity)
        }
    }

    override fun init(context: Context?) = Unit

    companion object {
        /**
         * Built on first access and shared by every caller.
         */
        val defaultImmersionProvider: ImmersionProvider by lazy {
            object : ImmersionProvider {
                override fun applyImmersionColor(
                    target: ImmersionTarget,
                    @ColorInt color: Int,
                    isStateBarDarkFont: Boolean
                ) {
                    getBar(target)?.run {
                        if (Business.isDebug()) {
                            applyBarDefaults()
                        } else {
                            navigationBarColorInt(-1, 1.0f)
                                .navigationBarDarkIcon(true, 1.0f)
                                .fitsSystemWindows(true)
                                .statusBarColorInt(color)
                                .statusBarDarkFont(isStateBarDarkFont, 1.0f)
                                .init()
                        }
                    }
                }

                override fun resetImmersion(target: ImmersionTarget) {
                    getBar(target)?.run {
                        navigationBarColorInt(-1, 1.0f)
                            .navigationBarDarkIcon(true, 1.0f)
                            .fitsSystemWindows(true)
                            .statusBarColorInt(-1, 1.0f)
                            .statusBarDarkFont(true, 1.0f)
                            .init()
                    }
                }

                /**
                 * Only fragment and activity targets are handled. A view-only target returns
                 * without changing anything.
                 */
                override fun applyDefaultImmersion(target: ImmersionTarget) {
                    val bar = (target.fragment?.let { ImmersionBar.with(it) }
                        ?: target.activity?.let { ImmersionBar.with(it) }) ?: return
                    bar
                        .statusBarColorInt(0)
                        .statusBarDarkFont(false, 1.0f)
                        .navigationBarColorInt(-1, 1.0f)
                        .navigationBarDarkIcon(true, 1.0f)
                        .fitsSystemWindows(false)
                        .init()
                }

                override fun init(context: Context?) {
                    super.init(context)
                }
            }
        }

        /**
         * Activity targets get no cleanup here. The return inside apply leaves the whole function
         * when the view sits in no fragment.
         */
        private fun setupTarget(target: ImmersionTarget) {
            target.fragment?.apply {
                ImmersionBar.destroy(this)
            } ?: target.view?.apply {
                // findFragment throws when the view is not under a fragment, and runCatching turns
                // that into null.
                val fragment = runCatching { findFragment<Fragment>() }.getOrNull() ?: return
                ImmersionBar.destroy(fragment)
            }
        }

        /**
         * Lookup order is fragment, then the view's enclosing fragment or activity, then activity.
         * Every call registers another destroy callback, so repeated calls add one each.
         */
        fun getBar(target: ImmersionTarget): ImmersionBar? = (target.fragment?.let { ImmersionBar.with(it) }
            ?: target.view?.run {
                val fragment = runCatching { findFragment<Fragment>() }.getOrNull()
                val activity = runCatching { ActivityFinder.getActivityFromView(this) }.getOrNull()
                when {
                    fragment != null -> ImmersionBar.with(fragment).statusBarView(this)
                    activity != null -> ImmersionBar.with(activity).statusBarView(this)
                    else -> null
                }
            }
            ?: target.activity?.let { ImmersionBar.with(it) }).also {
            target.onDestroy {
                setupTarget(target)
            }
        }

        /**
         * Does nothing for a null receiver.
         */
        private fun ImmersionBar?.applyBarDefaults() {
            this ?: return
            navigationBarColorInt(-1, 1.0f)
                .navigationBarDarkIcon(true, 1.0f)
                .fitsSystemWindows(true)
                .statusBarColorInt(0)
                .init()
        }
    }
}
