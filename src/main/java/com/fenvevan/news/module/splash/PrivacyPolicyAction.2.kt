package com.fenvevan.news.module.splash

import com.valvozo.business.Business
import com.fenvevan.news.getPrivacyUrl

/**
 * Stateless object: opens getPrivacyUrl() directly, never the MobSDK policy content.
 */
internal object PrivacyPolicyAction : () -> Unit {
    override fun invoke() {
        Business.navigateFromTopActivity(getPrivacyUrl()) {
            setArgument("title", "隐私政策")
        }
    }
}
