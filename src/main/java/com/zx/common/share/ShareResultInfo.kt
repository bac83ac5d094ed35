package com.zx.common.share

data class ShareResultInfo internal constructor(
    val code: Int,
    val msg: String = ""
) {
    /**
     * Cancel (-2) sets none of these flags, so code must be checked to detect it.
     */
    val success = code == 1
    val error = code == 0
    val failure = code == -1

    companion object {
        fun cancel() = ShareResultInfo(-2)

        fun success(msg: String) = ShareResultInfo(1, msg)

        fun failure(msg: String) = ShareResultInfo(-1, msg)

        fun error(msg: String) = ShareResultInfo(0, msg)
    }
}
