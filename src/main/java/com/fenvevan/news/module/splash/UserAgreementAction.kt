package com.fenvevan.news.module.splash

import com.valvozo.business.Business
import com.fenvevan.news.agreementUrl

private val userAgreementAction: () -> Unit = {
    Business.navigateFromTopActivity(
        agreementUrl,
    ) {
        // Page title for the agreement URL, meaning "user service agreement".
        putString("title", "用户服务协议")
    }
}
