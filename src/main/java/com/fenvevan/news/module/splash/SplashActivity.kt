package com.fenvevan.news.module.splash

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessActivity
import com.valvozo.business.provider.SplashFragmentProvider
import com.valvozo.business.util.enableActivityImmersion
import com.fenvevan.news.csjAdManager
import com.zx.common.base.BaseFragment
import com.zx.common.utils.launchWithSecondaryThread
import com.zx.common.utils.NoNullSp

/**
 * 统一启动页。
 */
class SplashActivity: BusinessActivity() {
	companion object {
		private val showPrivacyDialog = NoNullSp(
			{ "show_privacy_dialog" },
			Boolean::class.javaObjectType,
			false
		).asStoreSp()

		var isAgreed by showPrivacyDialog
	}

	private val contentViewId: Int = android.R.id.content

	private var sCsjAskPermissions by NoNullSp(
		{ "csj_ask_permissions" },
		Long::class.javaObjectType,
		0L
	).asStoreSp()

	override val isBusinessEnabled: Boolean get() {
		return false
	}

	private fun loadSplash() {
		launchWithSecondaryThread {
			val splashFragmentProvider = runCatching {
				ARouter.getInstance().navigation(SplashFragmentProvider::class.java)
			}.getOrNull()
			// A missing provider, a failed lookup, or no splash showing all fall back to the
			// routed splash fragment.
			val fragment: BaseFragment = if (splashFragmentProvider == null || !splashFragmentProvider.isSplashShowing) {
				Business.getFragment("/qzz/module/splash")
			} else {
				splashFragmentProvider.getSplashFragment() ?: return@launchWithSecondaryThread
			}
			loadRootFragment(contentViewId, fragment)
			// Registered after the fragment is shown; an empty back stack means the splash is
			// done.
			supportFragmentManager.addOnBackStackChangedListener {
				// 无论什么原因，如果回退栈为空，则关闭启动页。
				if (supportFragmentManager.backStackEntryCount == 0) {
					finish()
				}
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// When not the task root, the app is already running below, so this splash closes.
		if (!isTaskRoot) {
			finish()
			return
		}
		if (savedInstanceState == null) {
			// savedInstanceState非空有可能是因为系统临时回收内存，此种情况不应该再尝试加载启动页。
			loadSplash()
		}
		launchWithSecondaryThread {
			if (isAgreed) {
				// 0 means no time saved yet; the first run after agreement stores the current
				// time, and both branches read sdkVersion.
				if (sCsjAskPermissions == 0L) {
					csjAdManager.sdkVersion
					sCsjAskPermissions = System.currentTimeMillis()
				} else {
					csjAdManager.sdkVersion
				}
			}
		}
	}

	override fun onResume() {
		super.onResume()
		enableActivityImmersion()
	}
}
