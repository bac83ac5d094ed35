package com.fenvevan.news.module.splash

import com.zx.common.router.FragmentGetter

/**
 * Only puts the "title" string, meaning "third-party terms"; the body never suspends.
 */
private suspend inline fun FragmentGetter.thirdPartyTermsAction() {
    putString("title", "第三方条款")
}
