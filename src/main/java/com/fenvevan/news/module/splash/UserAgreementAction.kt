package com.fenvevan.news.module.splash

import com.valvozo.business.Business
import com.fenvevan.news.agreementUrl

/**
 * Stateless object: opens the agreement URL with a fixed page title.
 */
internal object UserAgreementAction : () -> Unit {
    override fun invoke() {
        Business.go(
            agreementUrl,
        ) {
            // Page title for the agreement URL, meaning "user service agreement".
            putString("title", "用户服务协议")
        }
    }
}
