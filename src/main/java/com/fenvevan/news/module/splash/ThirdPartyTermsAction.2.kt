package com.fenvevan.news.module.splash

import com.mob.MobSDK
import com.valvozo.business.Business
import com.fenvevan.news.getPrivacyUrl
import com.zx.common.utils.launchWithPrimaryThread

internal class ThirdPartyTermsAction(
    private val fragment: SplashFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.launchWithPrimaryThread {
            // Same MobSDK fallback as PrivacyContentAction, but sets a title argument instead of
            // the userAgreementRoute() block.
            val contentUrl = MobSDK.getPrivacyPolicy(1, null)
                ?.content ?: getPrivacyUrl()
            Business.navigateFromTopActivity(
                path = contentUrl,
            ) {
                setArgument("title", "第三方条款")
            }
        }
    }
}
