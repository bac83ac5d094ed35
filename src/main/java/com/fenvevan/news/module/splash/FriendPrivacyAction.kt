package com.fenvevan.news.module.splash

import com.valvozo.business.Business
import com.fenvevan.news.R
import com.zx.common.utils.launchWithPrimaryThread

internal class FriendPrivacyAction(
    private val fragment: SplashFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.launchWithPrimaryThread {
            // The URL comes from fragment resources; getString throws if the fragment is detached.
            Business.go(fragment.getString(R.string.friend_privacy_url)) {
                putString("title", "友盟隐私政策")
            }
        }
    }
}
