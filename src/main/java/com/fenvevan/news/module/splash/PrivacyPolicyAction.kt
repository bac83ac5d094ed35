package com.fenvevan.news.module.splash

import com.valvozo.business.Business
import com.fenvevan.news.privacyUrl

private val privacyPolicyAction: () -> Unit = {
    Business.navigateFromTopActivity(
        privacyUrl,
    ) {
        // Page title for privacyUrl, meaning "privacy policy".
        putString("title", "隐私政策")
    }
}
