package com.zx.common.share

/**
 * Both fields start null and can be reassigned after construction.
 */
class ShareInfo(
    var platform: SharePlatform? = null,
    var resource: ShareResource? = null
)
