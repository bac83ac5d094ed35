package com.valvozo.business.provider

import com.zx.common.router.RouterService

interface ShareProvider : RouterService {
    /**
     * Both arguments may be null; the callback defaults to a no-op.
     */
    fun shareWebPage(webPage: Share.WebPage?, callback: (Share.State) -> Unit = {})

    fun shareImage(image: Share.Image?, callback: (Share.State) -> Unit = {})

}
