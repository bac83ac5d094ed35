package com.fenvevan.news.module.splash

import com.mob.MobSDK
import com.valvozo.business.Business
import com.fenvevan.news.privacyUrl
import com.zx.common.utils.launchWithPrimaryThread

internal class PrivacyContentAction(
    private val fragment: SplashFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.launchWithPrimaryThread {
            // MobSDK policy content is used when present; a null policy or null content falls back
            // to getPrivacyUrl().
            val contentUrl = MobSDK.getPrivacyPolicy(1, null)
                ?.content ?: privacyUrl
            Business.navigateFromTopActivity(
                path = contentUrl,
                block = userAgreementRoute(),
            )
        }
    }
}
