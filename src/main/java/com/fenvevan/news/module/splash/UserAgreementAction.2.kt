package com.fenvevan.news.module.splash

import com.valvozo.business.Business
import com.fenvevan.news.getAgreementUrl

/**
 * Stateless object: opens the agreement URL with a fixed page title.
 */
internal object UserAgreementAction : () -> Unit {
    override fun invoke() {
        Business.navigateFromTopActivity(getAgreementUrl()) {
            setArgument("title", "用户服务协议")
        }
    }
}
