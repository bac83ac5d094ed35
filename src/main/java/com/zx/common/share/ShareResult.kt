package com.zx.common.share

import com.zx.common.coroutines.AwaitResult

/**
 * Each method publishes one ShareResultInfo and returns this for chaining.
 */
class ShareResult : AwaitResult<ShareResultInfo>() {

    fun success(msg: String = ""): ShareResult {
        publish(ShareResultInfo.success(msg))
        return this
    }

    fun cancel(): ShareResult {
        publish(ShareResultInfo.cancel())
        return this
    }

    /**
     * Reported as an error (code 0), not a failure (-1).
     */
    fun incompleteInfo(): ShareResult {
        error("分享信息不全，不能分享")
        return this
    }

    fun error(msg: String = ""): ShareResult {
        publish(ShareResultInfo.error(msg))
        return this
    }

    fun fail(msg: String = ""): ShareResult {
        publish(ShareResultInfo.failure(msg))
        return this
    }

    /**
     * Also an error (code 0) with a fixed message.
     */
    fun noActivity(): ShareResult {
        error("宿主activity为空，不能分享")
        return this
    }
}
