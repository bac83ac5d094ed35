package com.zx.common.share

interface SharePlatform {
    /**
     * Shares [resource] and publishes the outcome to [shareResult].
     */
    fun share(resource: ShareResource, shareResult: ShareResult)
}
