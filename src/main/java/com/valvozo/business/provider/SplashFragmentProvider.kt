package com.valvozo.business.provider

import com.zx.common.base.BaseFragment
import com.zx.common.router.RouterService

interface SplashFragmentProvider : RouterService {
    /**
     * May return null, in which case there is no fragment to show.
     */
    suspend fun getSplashFragment(): BaseFragment?

    val isSplashShowing: Boolean
}
