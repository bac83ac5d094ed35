package com.fenvevan.news.module.splash

import com.valvozo.business.Business
import com.zx.common.utils.launchWithPrimaryThread
import com.zx.mj.wztt.R

private class PrivacyDialogFragmentAction(private val fragment: SplashFragment): () -> Unit {
    override fun invoke() {
        // getString needs an attached fragment; it throws if the fragment is detached when this
        // runs.
        fragment.launchWithPrimaryThread {
            Business.go(fragment.getString(R.string.qzz_link_third)) {
                putString("title", "友盟隐私政策")
            }
        }
    }
}
