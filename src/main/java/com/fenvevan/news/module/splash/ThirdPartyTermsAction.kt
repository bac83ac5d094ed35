package com.fenvevan.news.module.splash

import com.mob.MobSDK
import com.valvozo.business.Business
import com.fenvevan.news.privacyUrl
import com.zx.common.router.FragmentGetter
import com.zx.common.utils.launchWithPrimaryThread

internal class ThirdPartyTermsAction(
    private val fragment: SplashFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.launchWithPrimaryThread {
            // Same MobSDK fallback as PrivacyContentAction, but sets a title argument instead of
            // the userAgreementRoute() block.
            val contentUrl = MobSDK.getPrivacyPolicy(1, null)
                ?.content ?: privacyUrl
            Business.go(
                path = contentUrl,
            ) {
                thirdPartyTermsAction()
            }
        }
    }
}

/**
 * Only puts the "title" string, meaning "third-party terms"; the body never suspends.
 */
private suspend inline fun FragmentGetter.thirdPartyTermsAction() {
    putString("title", "第三方条款")
}
