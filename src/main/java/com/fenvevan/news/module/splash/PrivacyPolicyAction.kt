package com.fenvevan.news.module.splash

import com.valvozo.business.Business
import com.fenvevan.news.privacyUrl

/**
 * Stateless object: opens privacyUrl directly, never the MobSDK policy content.
 */
internal object PrivacyPolicyAction : () -> Unit {
    override fun invoke() {
        Business.go(
            privacyUrl,
        ) {
            // Page title for privacyUrl, meaning "privacy policy".
            putString("title", "隐私政策")
        }
    }
}
